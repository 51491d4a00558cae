package lang;

/** Kotlin's kotlin.Unit as app.net.NetUtils names it (a type argument only). */
public final class Unit {
    private Unit() {
    }
}
