/*
 * Forwards an int from an IntCallback to a static handler on one of three activities, chosen by
 * the kind fixed at construction. The shared DRAW, LED and QR_CODE instances cover kinds 0, 1 and
 * 2, and any other kind also reaches the QR code handler.
 */
package app.listeners;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

import app.colorpicker.IntCallback;

public final class ActivityIntDispatcher implements IntCallback {

    public static final ActivityIntDispatcher DRAW = new ActivityIntDispatcher(0);
    public static final ActivityIntDispatcher LED = new ActivityIntDispatcher(1);
    public static final ActivityIntDispatcher QR_CODE = new ActivityIntDispatcher(2);

    public final int kind;

    public ActivityIntDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(int value) {
        switch (kind) {
            case 0:
                DrawActivity.ignoreInt(value);
                break;
            case 1:
                LedActivity.ignoreTextColorChange(value);
                break;
            default:
                QRCodeActivity.ignoreColorChange(value);
        }
    }
}
