package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's kotlin.coroutines.jvm.internal.ContinuationImpl: a step with its own context; intercepted() is the
 * continuation to resume it through (itself, there being no interceptors here).
 */
public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext context;

    protected ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    public Continuation<Object> intercepted() {
        return this;
    }
}
