package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The cancel button of a dialog built by hand (download, save-name and notice dialogs): every kind
 * dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
