package app.color;

import io.reactivex.rxjava3.core.Flowable;

/**
 * RxJava 3's {@link Flowable} under the name the code uses; bufferSize is Flowable.bufferSize(), the default
 * prefetch. (Not app.color.TextFetcher.FetchCallback, which is another thing.)
 */
public abstract class FetchCallback<T> extends Flowable<T> {
    public static final int bufferSize = Flowable.bufferSize();
}
