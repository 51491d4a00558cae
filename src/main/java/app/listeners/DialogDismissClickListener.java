/*
 * Closes an AlertDialog when a button is clicked, routing through a screen-specific static helper
 * chosen by action. Actions 0 to 5 each hand the dialog and view to a helper in an activity or
 * adapter class; any other action dismisses the dialog directly.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.ui.AppLauncher;

import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.SgameActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Selects the helper: 0 avatar adapter, 1 drawing, 2 QR code, 3 voice screen, 4 voice adapter,
     * 5 game adapter.
     */
    public final int action;
    public final AlertDialog dialog;

    @Override
    public final void onClick(final View view) {
        // Each numbered case returns after its helper, so no action runs more than one dismissal
        // path.
        switch (this.action) {
            case 0: {
                Avatar1Activity.Recyclerview1Adapter.dismissAvatarDialog(this.dialog, view);
                return;
            }
            case 1: {
                DrawActivity.dismissDialog(this.dialog, view);
                return;
            }
            case 2: {
                QRCodeActivity.dismissDialog(this.dialog, view);
                return;
            }
            case 3: {
                QqVoiceActivity.dismissVoiceDialog(this.dialog, view);
                return;
            }
            case 4: {
                QqVoiceActivity.Recyclerview1Adapter.dismissAdapterDialog(this.dialog, view);
                return;
            }
            case 5: {
                SgameActivity.Recyclerview2Adapter.dismissDialog(this.dialog, view);
                return;
            }
            // Reached for negative actions and for any action above 5; it calls dismiss on the
            // stored dialog without going through any screen class.
            default: {
                AppCompatDialog dialog = this.dialog;
                MediaPlayer player = AppLauncher.mediaPlayer;
                dialog.dismiss();
                return;
            }
        }
    }

    public DialogDismissClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
}
