package coroutines;

/** Kotlin's kotlin.coroutines.CoroutineContext as app.net.NetUtils names it (a type only). */
public interface CoroutineContext extends o00OoOOo.o00oO0o_2 {
}
