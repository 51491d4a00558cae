package o00Ooo0;

/** Kotlin's kotlin.jvm.functions.Function2 under its obfuscated name (app.net.SuspendLambda). */
public interface o00oO0o_2<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
