/*
 * Closes an AlertDialog when a view is clicked. Kinds 0 to 4 hand the dialog and view to a static
 * dismissDialog method on one of five activities or adapters. Kind 5, kind 6 and any other value
 * call dismiss directly.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.WebPictureActivity;

import app.ui.AppLauncher;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    /**
     * Every kind, listed or not, reaches the same branch, so the dialog is always stored and no
     * kind value is rejected.
     */
    public DialogButtonListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
            case 6:
            default:
                this.dialog = dialog;
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // The kind is checked on each click rather than at construction, so one class serves every
        // screen whose button only needs to close its dialog.
        switch (kind) {
            case 0:
                GifmakerPictureActivity.Recyclerview1Adapter.dismissDialog(dialog, view);
                break;
            case 1:
                IconSearchActivity.Recyclerview1Adapter.dismissDialog(dialog, view);
                break;
            case 2:
                LuckyWheelActivity.dismissDialog(dialog, view);
                break;
            case 3:
                QqVoiceActivity.dismissDialog(dialog, view);
                break;
            case 4:
                WebPictureActivity.Recyclerview1Adapter.dismissDialog(dialog, view);
                break;
            case 5:
                MediaPlayer player = AppLauncher.player;
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
