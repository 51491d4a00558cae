package stream;

import io.reactivex.rxjava3.core.BackpressureStrategy;

/** RxJava 3's {@link BackpressureStrategy} as the code names it; DEFAULT_MODE buffers every item. */
public final class ShowDialogCallback {
    public static final ShowDialogCallback DEFAULT_MODE = new ShowDialogCallback(BackpressureStrategy.BUFFER);

    public final BackpressureStrategy strategy;

    private ShowDialogCallback(BackpressureStrategy strategy) {
        this.strategy = strategy;
    }
}
