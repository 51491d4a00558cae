/*
 * Runs setup when an AlertDialog appears on screen, because its buttons exist only once it is
 * shown. Kind 0 hands the drawing activity, the dialog and the seek bar to
 * DrawActivity.setupSizeDialogButtons. Kind 1 replaces the click handlers of the dialog's positive
 * and negative buttons directly.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.DrawActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    /**
     * Holds a different type per kind: the DrawActivity for kind 0, the Context for kind 1.
     */
    public final Object target;
    public final AlertDialog dialog;
    /**
     * The seek bar for kind 0, or the text to copy for kind 1.
     */
    public final Object extra;

    public DialogShowListener(DrawActivity activity, AlertDialog dialog, DiscreteSeekBar seekBar) {
        this.kind = 0;
        this.target = activity;
        this.dialog = dialog;
        this.extra = seekBar;
    }

    public DialogShowListener(AlertDialog dialog, Context context, String text) {
        this.kind = 1;
        this.dialog = dialog;
        this.target = context;
        this.extra = text;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                DrawActivity.setupSizeDialogButtons((DrawActivity) this.target, this.dialog, (DiscreteSeekBar) this.extra, dialogInterface);
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                Context context = (Context) this.target;
                String str = (String) this.extra;
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. getButton
                // gives null before the dialog is shown, which is why this setup runs in onShow.
                Button button = alertDialog.getButton(-1);
                Button button2 = alertDialog.getButton(-2);
                // A View listener set on the button replaces the dialog's own handler, which would
                // otherwise dismiss the dialog on every press. The positive press now runs
                // MultiActionClickListener kind 3, which dismisses the dialog itself before
                // copying str.
                button.setOnClickListener(new MultiActionClickListener(alertDialog, context, str));
                button2.setOnClickListener(new DialogButtonListener(alertDialog, 6));
                return;
        }
    }
}
