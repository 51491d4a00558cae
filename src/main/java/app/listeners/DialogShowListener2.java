/*
 * Reacts to an AlertDialog being shown. Kind 0 passes the show event to MainActivity.onDialogShow.
 * Kind 1 replaces the click listeners of the dialog's positive and negative buttons.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.MainActivity;

import app.ui.AppLauncher;
import app.ui.DialogClickListener;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object owner;

    public DialogShowListener2(MainActivity activity, AlertDialog dialog) {
        this.kind = 0;
        this.owner = activity;
        this.dialog = dialog;
    }

    public DialogShowListener2(AlertDialog dialog, Context context) {
        this.kind = 1;
        this.dialog = dialog;
        this.owner = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                MainActivity.onDialogShow((MainActivity) owner, dialog, dialogInterface);
                break;
            default:
                AlertDialog dialog = this.dialog;
                Context context = (Context) owner;
                MediaPlayer player = AppLauncher.player;
                // The buttons are fetched here rather than at construction because AlertDialog
                // creates them only when the dialog is first shown. -1 and -2 are
                // DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                Button positiveButton = dialog.getButton(-1);
                Button negativeButton = dialog.getButton(-2);
                // The two buttons get listeners from different classes: the positive one gets the
                // app.ui DialogClickListener with the context and kind 1, and the negative one
                // gets the app.listeners DialogClickListener with kind 6.
                positiveButton.setOnClickListener(new DialogClickListener(dialog, context, 1));
                negativeButton.setOnClickListener(new app.listeners.DialogClickListener(dialog, 6));
        }
    }
}
