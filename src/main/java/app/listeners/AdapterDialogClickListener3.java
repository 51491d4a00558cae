/*
 * Handles clicks on the delete and apply buttons of a wallpaper item's dialog. It stores the
 * adapter, the dialog and the item position and forwards them, with the clicked view, to one of
 * two static adapter handlers chosen by action.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.Wallpaper1Activity;

public final class AdapterDialogClickListener3 implements View.OnClickListener {
    public final Wallpaper1Activity.Recyclerview1Adapter adapter;
    public final AlertDialog dialog;
    public final int position;
    /**
     * Action 0 selects delete; any other value selects apply.
     */
    public final int action;

    public AdapterDialogClickListener3(Wallpaper1Activity.Recyclerview1Adapter adapter, AlertDialog alertDialog, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.dialog = alertDialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // For action 0 the empty case label leaves the switch and falls through to the delete call
        // after it; every other value takes the default branch and returns before reaching it.
        switch (this.action) {
            default: {
                Wallpaper1Activity.Recyclerview1Adapter.dispatchApplyClick(this.adapter, this.dialog, this.position, v);
                return;
            }
            case 0:
        }
        Wallpaper1Activity.Recyclerview1Adapter.dispatchDeleteClick(this.adapter, this.dialog, this.position, v);
    }
}
