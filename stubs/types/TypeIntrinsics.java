package types;

/** Kotlin's kotlin.jvm.internal.TypeIntrinsics: checkFunctionOfArity is its beforeCheckcastToFunctionOfArity. */
public final class TypeIntrinsics {
    private TypeIntrinsics() {
    }

    public static Object checkFunctionOfArity(Object function, int arity) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
