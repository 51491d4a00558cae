/*
 * Routes a view click to PictureTalmeVikActivity: kind 0 calls invokeBackPressed and any other
 * kind invokeProcessImage, each receiving the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.PictureTalmeVikActivity;

public final class TalmeVikClickListener implements View.OnClickListener {
    public final int kind;
    public final PictureTalmeVikActivity activity;

    public TalmeVikClickListener(PictureTalmeVikActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PictureTalmeVikActivity.invokeBackPressed(activity, view);
                break;
            default:
                PictureTalmeVikActivity.invokeProcessImage(activity, view);
        }
    }
}
