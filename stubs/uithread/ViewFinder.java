package uithread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/** RxAndroid's {@code AndroidSchedulers.mainThread()} as the code names it. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
