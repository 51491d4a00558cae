package stream;

import io.reactivex.rxjava3.core.FlowableEmitter;

/** RxJava 3's {@link FlowableEmitter} as the code names it: what a Flowable's source hands its items to. */
public final class PasswordCheckListener<T> {
    private final FlowableEmitter<T> emitter;

    public PasswordCheckListener(FlowableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onNext(T item) {
        emitter.onNext(item);
    }

    public void onComplete() {
        emitter.onComplete();
    }
}
