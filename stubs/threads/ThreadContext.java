package threads;

import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' ThreadContextKt: there are no thread-context elements here, so nothing to update. */
public final class ThreadContext {
    public static final Object UNDEFINED = new Object();

    private ThreadContext() {
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return UNDEFINED;
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
    }
}
