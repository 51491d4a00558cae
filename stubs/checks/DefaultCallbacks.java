package checks;

import functions.CompletionAction;
import functions.ErrorConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/** RxJava 3's Functions.ON_ERROR_MISSING and Functions.EMPTY_ACTION, typed as the code's callbacks. */
public final class DefaultCallbacks {
    public static final ErrorConsumer defaultErrorHandler = Functions.ON_ERROR_MISSING::accept;
    public static final CompletionAction emptyAction = Functions.EMPTY_ACTION::run;

    private DefaultCallbacks() {
    }
}
