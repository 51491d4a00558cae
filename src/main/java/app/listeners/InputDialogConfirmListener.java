/*
 * Handles the confirm click of an input dialog for three activities, with the constructor deciding
 * both kind and what the shared fields hold. Kinds 0 and 1 pass the text field, its layout and the
 * dialog to onInputConfirm on LuckyWheelActivity or QqVoiceActivity. Kind 2 passes the dialog, an
 * image view and a path string to SearchImageActivity.searchImage.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.SearchImageActivity;

public final class InputDialogConfirmListener implements View.OnClickListener {
    public final int kind;
    /**
     * activity, field and extra are typed Object so one set of fields can hold each constructor's
     * arguments. onClick casts them back by kind, so a field's real type is only known together
     * with kind.
     */
    public final Object activity;
    public final Object field;
    public final Object extra;
    public final AlertDialog dialog;

    public InputDialogConfirmListener(LuckyWheelActivity activity, TextInputEditText text, TextInputLayout layout, AlertDialog dialog) {
        this.kind = 0;
        this.activity = activity;
        this.field = text;
        this.extra = layout;
        this.dialog = dialog;
    }

    public InputDialogConfirmListener(QqVoiceActivity activity, TextInputEditText text, TextInputLayout layout, AlertDialog dialog) {
        this.kind = 1;
        this.activity = activity;
        this.field = text;
        this.extra = layout;
        this.dialog = dialog;
    }

    public InputDialogConfirmListener(SearchImageActivity activity, AlertDialog dialog, ImageView view, String path) {
        this.kind = 2;
        this.activity = activity;
        this.dialog = dialog;
        this.field = view;
        this.extra = path;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LuckyWheelActivity.onInputConfirm((LuckyWheelActivity) activity, (TextInputEditText) field, (TextInputLayout) extra, dialog, view);
                break;
            case 1:
                QqVoiceActivity.onInputConfirm((QqVoiceActivity) activity, (TextInputEditText) field, (TextInputLayout) extra, dialog, view);
                break;
            default:
                SearchImageActivity.searchImage((SearchImageActivity) activity, dialog, (ImageView) field, (String) extra, view);
        }
    }
}
