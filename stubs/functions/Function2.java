package functions;

/** Kotlin's kotlin.jvm.functions.Function2 as app.net.NetUtils names it. */
public interface Function2<P1, P2, R> extends o00Ooo0.o00oO0o_2<P1, P2, R> {
}
