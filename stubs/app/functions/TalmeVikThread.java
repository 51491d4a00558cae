package app.functions;

import io.reactivex.rxjava3.functions.Function;

/** RxJava 3's {@link Function} (apply(item)), a mapping step. */
public interface TalmeVikThread extends Function<Object, Object> {
}
