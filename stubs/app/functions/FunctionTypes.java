package app.functions;

/** Kotlin's kotlin.jvm.internal.TypeIntrinsics: checkArity is its beforeCheckcastToFunctionOfArity. */
public final class FunctionTypes {
    private FunctionTypes() {
    }

    public static Object checkArity(Object function, int arity) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
