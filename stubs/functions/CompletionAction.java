package functions;

import io.reactivex.rxjava3.functions.Action;

/** RxJava 3's {@link Action}, a completion callback. */
public interface CompletionAction extends Action {
}
