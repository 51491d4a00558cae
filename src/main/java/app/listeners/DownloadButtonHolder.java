package app.listeners;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.download.Target;

/**
 * The views a download's progress shows on (app.progress.ProgressHandler reads them): kind 0 is
 * AvatarMakeActivity's dialog, any other kind the save dialog of app.color.TranslateClickListener.
 */
public class DownloadButtonHolder implements Target {
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final int kind;

    public DownloadButtonHolder(MaterialButton button, ProgressBar progressBar, int kind) {
        this.button = button;
        this.progressBar = progressBar;
        this.kind = kind;
    }
}
