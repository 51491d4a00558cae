package dispatch;

/** kotlinx.coroutines' UndispatchedCoroutine: whether it leaves the thread context to the caller to restore. */
public class UndispatchedCoroutine {
    public boolean isTransparent() {
        return true;
    }
}
