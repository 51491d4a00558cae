/*
 * Routes a view click to one of two static methods on MiniEnglishActivity: onViewClick for kind 0
 * and copyResult for any other kind, passing the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.MiniEnglishActivity;

public final class MiniEnglishClickListener implements View.OnClickListener {
    public final int kind;
    public final MiniEnglishActivity activity;

    public MiniEnglishClickListener(MiniEnglishActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MiniEnglishActivity.onViewClick(activity, view);
                break;
            default:
                MiniEnglishActivity.copyResult(activity, view);
        }
    }
}
