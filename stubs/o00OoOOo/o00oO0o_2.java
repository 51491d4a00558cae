package o00OoOOo;

/** Kotlin's CoroutineContext under its obfuscated name (app.net.SuspendLambda); coroutines.CoroutineContext is one. */
public interface o00oO0o_2 {
}
