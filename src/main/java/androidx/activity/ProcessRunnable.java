package androidx.activity;

import com.ralverel.app.PictureTalmeVikActivity;

/**
 * PictureTalmeVikActivity's save, run on a worker thread after the loading dialog is shown.
 */
public final class ProcessRunnable implements Runnable {
    public final PictureTalmeVikActivity activity;

    public ProcessRunnable(PictureTalmeVikActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onSaveBitmap();
    }
}
