/*
 * Forwards a view click to one of two static SmallDigitActivity handlers, passing on the activity
 * given at construction and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.SmallDigitActivity;

/**
 * Kind 0 runs goBack, and any other kind runs copyText.
 */
public final class SmallDigitClickListener implements View.OnClickListener {
    public final int kind;
    public final SmallDigitActivity activity;

    public SmallDigitClickListener(SmallDigitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so every other value, negatives included, runs copyText.
        switch (this.kind) {
            case 0:
                SmallDigitActivity.goBack(this.activity, view);
                return;
            default:
                SmallDigitActivity.copyText(this.activity, view);
                return;
        }
    }
}
