/*
 * Two static instances of one dialog listener, kind 0 for ColorPictureActivity and kind 1 for
 * MainActivity. Each passes the dialog and which button straight to that class's static handler,
 * and holds no other state, so it can be reused across dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.MainActivity;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
    public static final DialogClickRouter colorPictureListener = new DialogClickRouter(0);
    public static final DialogClickRouter mainListener = new DialogClickRouter(1);
    public final int kind;

    public DialogClickRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ColorPictureActivity.ignoreDialogClick(dialog, which);
                return;
            // Any kind other than 0, including 1, ends here.
            default:
                MainActivity.ignoreDialogClick(dialog, which);
                return;
        }
    }
}
