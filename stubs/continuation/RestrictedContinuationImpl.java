package continuation;

import kotlin.coroutines.Continuation;

/** Kotlin's kotlin.coroutines.jvm.internal.RestrictedContinuationImpl: a step of a restricted coroutine. */
public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    protected RestrictedContinuationImpl(Continuation completion) {
        super(completion);
    }
}
