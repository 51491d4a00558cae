/*
 * Forwards a dialog button press, with the dialog and which value, to a static handler chosen by
 * kind: 0 reaches LedActivity.ignoreBackgroundColorCancel and any other kind
 * QRCodeActivity.ignoreDialogAction. The LED and QR_CODE constants are shared instances, since the
 * listener keeps no per-dialog state.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

public final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public static final StaticDialogClickListener LED = new StaticDialogClickListener(0);
    public static final StaticDialogClickListener QR_CODE = new StaticDialogClickListener(1);

    public StaticDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                LedActivity.ignoreBackgroundColorCancel(dialog, which);
                break;
            default:
                QRCodeActivity.ignoreDialogAction(dialog, which);
        }
    }
}
