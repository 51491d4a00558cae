package continuation;

import kotlin.coroutines.Continuation;

/** Kotlin's kotlin.coroutines.jvm.internal.RestrictedContinuationImpl: a step of a restricted coroutine. */
public abstract class ContinuationImpl extends CompletionListener {
    protected ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
