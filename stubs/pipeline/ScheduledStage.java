package pipeline;

import org.reactivestreams.Subscriber;

import app.color.FetchCallback;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;

/** RxJava 3's {@code source.observeOn(scheduler, delayError, prefetch)} (FlowableObserveOn) as the code names it. */
public final class ScheduledStage<T> extends FetchCallback<T> {
    private final Flowable<T> observed;

    public ScheduledStage(Flowable<T> source, Scheduler scheduler, boolean delayError, int prefetch) {
        observed = source.observeOn(scheduler, delayError, prefetch);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        observed.subscribe(subscriber);
    }
}
