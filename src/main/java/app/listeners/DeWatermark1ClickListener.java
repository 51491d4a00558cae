/*
 * Two-way click listener for DeWatermark1Activity. Kind 0 calls onBackClick and every other kind
 * calls copyVideoUrl, passing the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DeWatermark1Activity;

public final class DeWatermark1ClickListener implements View.OnClickListener {
    /**
     * Not range-checked; the caller chooses it when building the listener.
     */
    public final int kind;
    public final DeWatermark1Activity activity;

    public DeWatermark1ClickListener(DeWatermark1Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DeWatermark1Activity.onBackClick(this.activity, view);
                return;
            default:
                DeWatermark1Activity.copyVideoUrl(this.activity, view);
                return;
        }
    }
}
