package androidx.activity;

import app.color.ActivityTask;

/**
 * Body of ActivityTask.start(): prepare on this worker thread, then finish on the activity's UI thread.
 */
public final class ActivityTaskRunner implements Runnable {
    public final ActivityTask task;

    public ActivityTaskRunner(ActivityTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.prepare();
        task.activity.runOnUiThread(task::finish);
    }
}
