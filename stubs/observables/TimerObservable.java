package observables;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

/** RxJava 3's {@code Observable.timer(delay, unit, scheduler)} (ObservableTimer): one 0L after the delay. */
public final class TimerObservable extends Observable<Long> {
    private final Observable<Long> timer;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        timer = Observable.timer(delay, unit, scheduler);
    }

    @Override
    protected void subscribeActual(Observer<? super Long> observer) {
        timer.subscribe(observer);
    }
}
