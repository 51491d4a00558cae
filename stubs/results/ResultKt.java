package results;

/** Kotlin's kotlin.ResultKt (createFailure, throwOnFailure) and ExceptionsKt.addSuppressed, handed on to. */
public final class ResultKt {
    private ResultKt() {
    }

    public static void addSuppressed(Throwable throwable, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(throwable, exception);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
