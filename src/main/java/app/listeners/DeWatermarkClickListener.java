/*
 * Click listener that sends a click to one of two static handlers of DeWatermarkActivity. The
 * choice depends on a kind fixed when the listener is built, and the handler gets the activity the
 * listener holds.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DeWatermarkActivity;

/**
 * Kind 0 runs onParseClick, and any other kind runs onSaveClick.
 */
public final class DeWatermarkClickListener implements View.OnClickListener {
    public final int kind;
    public final DeWatermarkActivity activity;

    /**
     * Build one instance per button. The activity reference stays with the listener for as long as
     * the listener lives.
     */
    public DeWatermarkClickListener(DeWatermarkActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeWatermarkActivity.onParseClick(this.activity, view);
                return;
            // Every nonzero kind reaches onSaveClick.
            default:
                DeWatermarkActivity.onSaveClick(this.activity, view);
                return;
        }
    }
}
