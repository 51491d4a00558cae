/*
 * Always answers null, ignoring every argument.
 */
package dispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** kotlinx.coroutines' CoroutineContextKt.updateUndispatchedCompletion: null when no undispatched coroutine waits. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static UndispatchedCoroutine undispatchedCompletion(Continuation continuation, CoroutineContext context, Object oldValue) {
        return null;
    }
}
