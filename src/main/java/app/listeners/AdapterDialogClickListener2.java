/*
 * Remembers which adapter opened the dialog, the dialog itself and the item position, and on click
 * passes all three, plus the clicked view, to that adapter class's static onSaveClick.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.WebPictureActivity;

/**
 * The Save button of an image preview dialog opened for one list item: kind 0 saves an avatar of
 * Avatar1Activity, kind 1 a picture of WebPictureActivity.
 */
public final class AdapterDialogClickListener2 implements View.OnClickListener {
    /**
     * Selects the onSaveClick target; any value other than 0 goes to WebPictureActivity's adapter.
     */
    public final int kind;
    public final Object adapter;
    public final AlertDialog dialog;
    /**
     * Index of the list item the dialog was opened for, passed on unchanged.
     */
    public final int position;

    public AdapterDialogClickListener2(Avatar1Activity.Recyclerview1Adapter adapter, AlertDialog dialog, int position) {
        this.kind = 0;
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    public AdapterDialogClickListener2(WebPictureActivity.Recyclerview1Adapter adapter, AlertDialog dialog, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Avatar1Activity.Recyclerview1Adapter.onSaveClick((Avatar1Activity.Recyclerview1Adapter) adapter, dialog, position, v);
                break;
            // The cast relies on the second constructor, the only one that sets kind to something
            // other than 0.
            default:
                WebPictureActivity.Recyclerview1Adapter.onSaveClick((WebPictureActivity.Recyclerview1Adapter) adapter, dialog, position, v);
        }
    }
}
