package functions;

import io.reactivex.rxjava3.functions.Consumer;

/** RxJava 3's {@code Consumer<Throwable>}, an error callback. */
public interface ErrorConsumer extends Consumer<Throwable> {
}
