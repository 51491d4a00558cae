package functions;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

/** RxJava 3's Functions: the error handler of a subscription without one, and the action that does nothing. */
public final class SnackbarBuilder {
    public static final Consumer<Throwable> errorHandler = Functions.ON_ERROR_MISSING;
    public static final Action emptyAction = Functions.EMPTY_ACTION;

    private SnackbarBuilder() {
    }
}
