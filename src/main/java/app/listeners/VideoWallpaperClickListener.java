/*
 * Sends a VideoWallpaperActivity click to its back or apply handler, based on the action fixed at
 * construction.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.VideoWallpaperActivity;

public final class VideoWallpaperClickListener implements View.OnClickListener {
    public final VideoWallpaperActivity activity;
    public final int action;

    public VideoWallpaperClickListener(VideoWallpaperActivity videoWallpaperActivity, int action) {
        this.action = action;
        this.activity = videoWallpaperActivity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes back; every other value applies. The early return keeps the back call from
        // running after apply.
        int action = this.action;
        if (action != 0) {
            VideoWallpaperActivity.dispatchApplyClick(this.activity, view);
            return;
        }
        VideoWallpaperActivity.dispatchBackClick(this.activity, view);
    }
}
