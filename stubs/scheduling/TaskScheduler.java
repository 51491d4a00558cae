package scheduling;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/** An RxJava 3 {@link Scheduler} as the code names it: hands all work on to the scheduler it wraps. */
public class TaskScheduler extends Scheduler {
    public final Scheduler delegate;

    public TaskScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        return delegate.scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return delegate.now(unit);
    }
}
