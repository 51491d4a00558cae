/*
 * Wraps one of six jobs as a Runnable: each constructor sets kind and owner, and run() switches on
 * kind and casts owner back to the type that constructor took. Kind 0 runs a shell command with
 * the root flag, then dismisses the shared loading dialog on the UI thread. Kinds 1 to 3 call a
 * static save method of the owning activity, kind 4 clears the disposable container, and any other
 * kind updates the clock's two text views.
 */
package androidx.activity;

import android.content.Context;

import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.ClockActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.PictureSketchActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.color.ShellUtils;
import app.color.UiUtils;
import app.listeners.StringDecryptor;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The app's Runnable bag; the constructor picks the job: a screen's save in the background (colour
 * picture, sketch, avatar), the second background root job of the tool dialog, the clock's tick on the
 * UI thread, or clearing a web view's loads.
 */
public final class ScreenJob implements Runnable {
    /**
     * Set only by the constructors, from 0 to 5; run() sends any value above 4 to the clock
     * branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast made by its kind's case, or run() throws
     * ClassCastException.
     */
    public final Object owner;

    /**
     * Case 0 casts this context to Activity, so a context that is not an Activity fails only when
     * run() executes.
     */
    public ScreenJob(Context context) {
        this.kind = 0;
        this.owner = context;
    }

    public ScreenJob(ColorPictureActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    public ScreenJob(PictureSketchActivity activity) {
        this.kind = 2;
        this.owner = activity;
    }

    public ScreenJob(AvatarMakeActivity activity) {
        this.kind = 3;
        this.owner = activity;
    }

    public ScreenJob(CompositeDisposable loads) {
        this.kind = 4;
        this.owner = loads;
    }

    public ScreenJob(ClockActivity activity) {
        this.kind = 5;
        this.owner = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
                ((android.app.Activity) owner).runOnUiThread(() -> UiUtils.loadingDialog.dismiss());
                return;
            }
            case 1:
                ColorPictureActivity.saveImage((ColorPictureActivity) owner);
                return;
            case 2:
                PictureSketchActivity.saveSketchToGallery((PictureSketchActivity) owner);
                return;
            case 3:
                AvatarMakeActivity.saveScreenshot((AvatarMakeActivity) owner);
                return;
            case 4:
                ((CompositeDisposable) owner).clear();
                return;
            default: {
                // Both texts come from one Date, so time and date always agree; touching views
                // means this job must run on the UI thread.
                ClockActivity activity = (ClockActivity) owner;
                Date now = new Date();
                // Formats with the default locale, for example 14:05:09.
                activity.tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(now));
                activity.textView.setText(new SimpleDateFormat("yyyy-MM-dd EEEE").format(now));
            }
        }
    }
}
