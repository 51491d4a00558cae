package o00OoOOo;

/** Kotlin's Continuation under its obfuscated name (app.net.SuspendLambda); coroutines.Continuation is one. */
public interface o00Ooo_2 {
}
