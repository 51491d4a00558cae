package pipeline;

import org.reactivestreams.Subscriber;

import app.color.FetchCallback;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import stream.ShowDialogCallback;

/** RxJava 3's {@code Flowable.create(source, mode)} (FlowableCreate) as the code names it. */
public final class ParserTask<T> extends FetchCallback<T> {
    private final Flowable<T> created;

    public ParserTask(FlowableOnSubscribe<T> source, ShowDialogCallback mode) {
        created = Flowable.create(source, mode.strategy);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        created.subscribe(subscriber);
    }
}
