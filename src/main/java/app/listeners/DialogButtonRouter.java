/*
 * Shared dialog-button listener for three screens. Three static instances carry kinds 0, 1 and 2.
 * On a click, each passes the dialog and the pressed button's which value to a static method of
 * DrawActivity, LedActivity or QRCodeActivity, in that order.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

public final class DialogButtonRouter implements DialogInterface.OnClickListener {
    public static final DialogButtonRouter drawListener = new DialogButtonRouter(0);
    public static final DialogButtonRouter ledListener = new DialogButtonRouter(1);
    public static final DialogButtonRouter qrListener = new DialogButtonRouter(2);
    /**
     * The constructor is public, so other kinds can be made; any value other than 0 or 1 goes to
     * QRCodeActivity. The instances hold no per-dialog state.
     */
    public final int kind;

    public DialogButtonRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                DrawActivity.ignoreDialogClick(dialog, which);
                return;
            case 1:
                LedActivity.ignoreTextColorCancel(dialog, which);
                return;
            default:
                QRCodeActivity.ignoreDialogClick(dialog, which);
                return;
        }
    }
}
