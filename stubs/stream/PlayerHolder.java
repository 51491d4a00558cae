package stream;

import io.reactivex.rxjava3.core.Scheduler;

import scheduling.TaskScheduler;

/** An RxJava 3 Scheduler as DeWatermark1Activity names it (see scheduling.TaskScheduler). */
public class PlayerHolder extends TaskScheduler {
    public PlayerHolder(Scheduler delegate) {
        super(delegate);
    }
}
