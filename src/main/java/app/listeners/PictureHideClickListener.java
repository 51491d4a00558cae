/*
 * Forwards a click to PictureHideActivity using a code fixed at construction: 0 runs the back
 * action, and every other value starts picking the first image.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.PictureHideActivity;

public final class PictureHideClickListener implements View.OnClickListener {

    public final int type;
    public final PictureHideActivity activity;

    public PictureHideClickListener(PictureHideActivity activity, int activitytype) {
        type = activitytype;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                PictureHideActivity.onBackClick(activity, view);
                return;
            default:

                PictureHideActivity.onPickFirstImageClick(activity, view);
                return;
        }
    }
}
