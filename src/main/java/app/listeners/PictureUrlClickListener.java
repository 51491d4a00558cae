/*
 * Routes a PictureUrlActivity click to its paste or submit handler, based on the action fixed at
 * construction.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.PictureUrlActivity;

public final class PictureUrlClickListener implements View.OnClickListener {
    public final int action;
    public final PictureUrlActivity activity;

    public PictureUrlClickListener(PictureUrlActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 pastes; every other value, including negatives, submits.
        switch (this.action) {
            default: {
                PictureUrlActivity.onSubmitClick(this.activity, view);
                return;
            }
            case 0: {
                PictureUrlActivity.onPasteClick(this.activity, view);
                return;
            }
        }
    }
}
