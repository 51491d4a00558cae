/*
 * Routes a view click to one of two static handlers on DeWatermarkActivity by kind: 0 goes to
 * onBackClick and any other value to onCopyResultClick, with the stored activity and the clicked
 * view passed through.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DeWatermarkActivity;

public final class DeWatermarkClickListener2 implements View.OnClickListener {
    public final int kind;
    public final DeWatermarkActivity activity;

    public DeWatermarkClickListener2(DeWatermarkActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DeWatermarkActivity.onBackClick(activity, view);
                break;
            default:
                DeWatermarkActivity.onCopyResultClick(activity, view);
        }
    }
}
