package dispatch;

/**
 * kotlinx.coroutines' DispatchedTask: the state a dispatched resumption carries; a failed state is a Throwable.
 */
public abstract class DispatchedTask<T> {
    public abstract Object takeState();

    public Throwable getExceptionalResult(Object state) {
        return state instanceof Throwable ? (Throwable) state : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
