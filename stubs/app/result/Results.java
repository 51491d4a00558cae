package app.result;

/** Kotlin's kotlin.ResultKt.throwOnFailure under the name app.net.SuspendLambda uses. */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
