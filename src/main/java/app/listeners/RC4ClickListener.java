/*
 * Forwards a view click to one of two static RC4Activity handlers, passing on the activity given
 * at construction and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.RC4Activity;

/**
 * Kind 0 runs onBackClick, and any other kind runs onCopyClick.
 */
public final class RC4ClickListener implements View.OnClickListener {
    public final int kind;
    public final RC4Activity activity;

    public RC4ClickListener(RC4Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so every other value, negatives included, copies.
        switch (this.kind) {
            case 0:
                RC4Activity.onBackClick(this.activity, view);
                return;
            default:
                RC4Activity.onCopyClick(this.activity, view);
                return;
        }
    }
}
