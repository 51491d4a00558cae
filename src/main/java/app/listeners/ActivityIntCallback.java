/*
 * Maps an int callback to one of two static handlers, chosen by the mode set at construction; the
 * two shared constants cover the LED (mode 0) and QR code (mode 1) screens.
 */
package app.listeners;

import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

import app.callbacks.IntCallback;

public final class ActivityIntCallback implements IntCallback {
    /**
     * Shared instances, so callers can reuse these callbacks instead of creating new ones.
     */
    public static final ActivityIntCallback LED_CALLBACK = new ActivityIntCallback(0);
    public static final ActivityIntCallback QR_CODE_CALLBACK = new ActivityIntCallback(1);
    public final int mode;

    public ActivityIntCallback(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void apply(final int n) {
        switch (this.mode) {
            // Handles mode 1 and any other value except 0.
            default: {
                QRCodeActivity.ignoreSeekChange(n);
                return;
            }
            case 0: {
                LedActivity.ignoreBackgroundColorChange(n);
                return;
            }
        }
    }
}
