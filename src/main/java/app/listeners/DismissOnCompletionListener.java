/*
 * Dismisses the stored AlertDialog once the MediaPlayer it is registered on reaches the end of
 * playback; the player itself is left as it is.
 */
package app.listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AlertDialog dialog;

    public DismissOnCompletionListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        dialog.dismiss();
    }
}
