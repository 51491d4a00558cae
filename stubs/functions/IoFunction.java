package functions;

import io.reactivex.rxjava3.functions.Function;

/** RxJava 3's {@link Function} (apply(item)). */
public interface IoFunction extends Function<Object, Object> {
}
