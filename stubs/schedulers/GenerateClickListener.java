package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import scheduling.TaskScheduler;

/** RxJava 3's {@code Schedulers}: computation() and io() (here background) as static fields. */
public final class GenerateClickListener {
    public static final TaskScheduler computation = new TaskScheduler(Schedulers.computation());
    public static final TaskScheduler background = new TaskScheduler(Schedulers.io());

    private GenerateClickListener() {
    }
}
