package scheduling;

import io.reactivex.rxjava3.schedulers.Schedulers;

import stream.PlayerHolder;

/** RxJava 3's {@code Schedulers.io()} as a static field: the scheduler that blocking work subscribes on. */
public final class SchedulerHolder {
    public static final PlayerHolder scheduler = new PlayerHolder(Schedulers.io());

    private SchedulerHolder() {
    }
}
