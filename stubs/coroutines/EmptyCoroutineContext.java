package coroutines;

/** Kotlin's kotlin.coroutines.EmptyCoroutineContext: the context without elements. */
public final class EmptyCoroutineContext implements CoroutineContext {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    private EmptyCoroutineContext() {
    }
}
