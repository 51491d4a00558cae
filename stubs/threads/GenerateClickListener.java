package threads;

import kotlin.coroutines.Continuation;

/** kotlinx.coroutines' DispatchedContinuation: the continuation it dispatches, and the thread-context count. */
public class GenerateClickListener {
    public Continuation delegate;
    public Object savedValue;
}
