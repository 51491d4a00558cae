/*
 * Receives a colour picker's confirm click for LedActivity and passes the dialog, the selected
 * index and the colour array on unchanged. Kind 0 goes to onFirstColorSelected and any other kind
 * to onSecondColorSelected, so one class serves two pickers.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.LedActivity;

import com.flask.colorpicker.builder.ColorPickerClickListener;

public final class LedIntegersListener implements ColorPickerClickListener {
    public final int kind;
    public final LedActivity activity;

    public LedIntegersListener(LedActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int index, Integer[] colors) {
        switch (kind) {
            case 0:
                LedActivity.onFirstColorSelected(activity, dialog, index, colors);
                break;
            default:
                LedActivity.onSecondColorSelected(activity, dialog, index, colors);
        }
    }
}
