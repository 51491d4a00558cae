package checks;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

/** RxJava 3's ObjectHelper.verifyPositive. */
public final class Preconditions {
    private Preconditions() {
    }

    public static int verifyPositive(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
