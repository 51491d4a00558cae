package app.functions;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's {@link Consumer} (accept(item)), the item callback of a subscription. */
public interface BackgroundTask extends Consumer<Object> {
}
