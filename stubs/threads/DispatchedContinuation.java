package threads;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines' DispatchedContinuation: the continuation it dispatches, and the thread-context count. */
public class DispatchedContinuation {
    public Continuation delegate;
    public Object savedValue;
}
