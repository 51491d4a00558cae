/*
 * Sends a view click to LedActivity: kind 0 calls onViewClick, and any other kind opens the
 * background colour dialog through showBackgroundColorDialog, each with the stored activity and
 * the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.LedActivity;

public final class LedClickListener implements View.OnClickListener {
    public final int kind;
    public final LedActivity activity;

    public LedClickListener(LedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LedActivity.onViewClick(activity, view);
                break;
            default:
                LedActivity.showBackgroundColorDialog(activity, view);
        }
    }
}
