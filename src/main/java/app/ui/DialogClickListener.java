package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * The positive button of a dialog shown through DialogShowListener2 (kind 1): dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Context context;

    public DialogClickListener(AlertDialog dialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
