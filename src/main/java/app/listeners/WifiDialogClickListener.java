/*
 * Handles the two buttons of a Wi-Fi list dialog. The listener keeps the adapter, the dialog, a
 * view and a text field: code 0 calls the connect handler, and any other code calls the cancel
 * handler. Both receive the same stored values plus the clicked view.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.app.WifiActivity;

public final class WifiDialogClickListener implements View.OnClickListener {

    public final int type;
    public final WifiActivity.Recyclerview1Adapter adapter;
    public final AlertDialog dialog;
    public final View view;
    public final TextInputEditText textInput;

    public WifiDialogClickListener(WifiActivity.Recyclerview1Adapter adapter, AlertDialog dialog, View view, TextInputEditText textInput, int loopcount) {
        type = loopcount;
        this.adapter = adapter;
        this.dialog = dialog;
        this.view = view;
        this.textInput = textInput;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                // this.view is the view stored at construction; the parameter view is the clicked
                // button, passed last.
                WifiActivity.Recyclerview1Adapter.onConnectClick(adapter, dialog, this.view, textInput, view);
                return;
            default:

                WifiActivity.Recyclerview1Adapter.onCancelClick(adapter, dialog, this.view, textInput, view);
                return;
        }
    }
}
