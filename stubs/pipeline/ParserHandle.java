package pipeline;

import org.reactivestreams.Subscriber;

import app.color.FetchCallback;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

/** RxJava 3's {@code source.subscribeOn(scheduler, requestOn)} (FlowableSubscribeOn) as the code names it. */
public final class ParserHandle<T> extends FetchCallback<T> {
    private final Flowable<T> subscribed;

    public ParserHandle(Flowable<T> source, Scheduler scheduler, boolean nonScheduledRequests) {
        subscribed = source.subscribeOn(scheduler, nonScheduledRequests);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        subscribed.subscribe(subscriber);
    }
}
