/*
 * Base for background work bound to an Activity; start wraps the task in a runner and runs it on a
 * new thread.
 */
package app.color;

import android.app.Activity;

public abstract class ActivityTask {
    public final Activity activity;
    
    public ActivityTask(Activity activity) {
        this.activity = activity;
    }

    public abstract void finish();
    public abstract void prepare();
	
    public void start() {
        new Thread(new androidx.activity.ActivityTaskRunner(this)).start();
    }
}
