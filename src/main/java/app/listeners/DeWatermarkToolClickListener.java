/*
 * Second two-way click listener for DeWatermarkActivity, separate from the parse and save one. It
 * passes the held activity and the clicked view to a static handler picked by kind.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DeWatermarkActivity;

/**
 * Kind 0 runs onCopyTextClick, and any other kind runs onDownloadClick.
 */
public final class DeWatermarkToolClickListener implements View.OnClickListener {
    /**
     * Any int is accepted without a range check, and the value is fixed for the listener's
     * lifetime.
     */
    public final int kind;
    public final DeWatermarkActivity activity;

    public DeWatermarkToolClickListener(DeWatermarkActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeWatermarkActivity.onCopyTextClick(this.activity, view);
                return;
            // Every nonzero kind reaches onDownloadClick.
            default:
                DeWatermarkActivity.onDownloadClick(this.activity, view);
                return;
        }
    }
}
