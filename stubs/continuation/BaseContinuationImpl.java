package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

/**
 * Kotlin's kotlin.coroutines.jvm.internal.BaseContinuationImpl: a coroutine step that runs invokeSuspend and
 * hands the outcome to the continuation that awaits it.
 */
public abstract class BaseContinuationImpl implements Continuation {
    public final Continuation completion;

    protected BaseContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    /** Like Kotlin's, only lambdas that override it can be created anew. */
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
        }
        completion.resumeWith(outcome);
    }
}
