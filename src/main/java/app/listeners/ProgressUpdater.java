/*
 * Sets the progress bar found through the worker's activity to a percentage. A fraction of 0.425
 * times 100 gives 42.5, which the int cast truncates to 42.
 */
package app.listeners;

import androidx.core.widget.ContentLoadingProgressBar;

import cn.zyl.lyzyl.R;

import com.ralverel.app.PictureHideWorker;

public final class ProgressUpdater implements Runnable {

    public final PictureHideWorker holder;
    public final float progress;

    public ProgressUpdater(PictureHideWorker holder, float progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ((ContentLoadingProgressBar) holder.activity.findViewById(R.id.progress_bar)).setProgress((int) (progress * 100.0f));
    }
}
