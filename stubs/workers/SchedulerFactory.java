package workers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import stream.PlayerHolder;

/** RxAndroid's {@code AndroidSchedulers.mainThread()}: results are observed on the main thread. */
public final class SchedulerFactory {
    private static final PlayerHolder MAIN = new PlayerHolder(AndroidSchedulers.mainThread());

    private SchedulerFactory() {
    }

    public static PlayerHolder obtain() {
        return MAIN;
    }
}
