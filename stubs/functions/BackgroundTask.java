package functions;

import io.reactivex.rxjava3.functions.Action;

/** RxJava 3's {@link Action} (run()). */
public interface BackgroundTask extends Action {
}
