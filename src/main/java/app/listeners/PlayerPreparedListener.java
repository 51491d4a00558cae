/*
 * Starts playback once the activity's MediaPlayer is prepared, reaching the activity through the
 * callback's holder and adapter. It closes the loading dialog, starts the player, sizes the seek
 * bar to the duration, attaches a SeekBarListener, shows the player dialog and posts the
 * activity's runnable to its handler.
 */
package app.listeners;

import android.app.Dialog;
import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.MusicUrlCallback;
import com.ralverel.app.SeekBarListener;

import java.util.Objects;

import app.color.UiUtils;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicUrlCallback owner;
    public final AlertDialog dialog;

    public PlayerPreparedListener(MusicUrlCallback callback, AlertDialog dialog) {
        this.owner = callback;
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        MusicUrlCallback callback = owner;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(callback);
        UiUtils.loadingDialog.dismiss();
        callback.holder.adapter.activity.mediaPlayer.start();
        // getDuration returns milliseconds and is only valid once the player is prepared, which
        // this callback ensures, so seek bar progress values are positions in milliseconds.
        callback.holder.adapter.activity.seekBar.setMax(callback.holder.adapter.activity.mediaPlayer.getDuration());
        callback.holder.adapter.activity.seekBar.setProgress(0);
        callback.holder.adapter.activity.seekBar.setOnSeekBarChangeListener(new SeekBarListener(callback));
        dialog.show();
        callback.holder.adapter.activity.handler.post(callback.holder.adapter.activity.runnable);
    }
}
