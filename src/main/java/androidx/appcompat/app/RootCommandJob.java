package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;

import app.color.ShellUtils;
import app.color.UiUtils;
import app.listeners.StringDecryptor;

/**
 * The first background root job of the tool dialog: runs its hidden command as root on this worker
 * thread, then closes the loading dialog on the UI thread.
 */
public final class RootCommandJob implements Runnable {
    public final int kind;
    public final Context context;

    public RootCommandJob(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        ShellUtils.runCommand(StringDecryptor.decrypt(""), true);
        ((Activity) context).runOnUiThread(() -> UiUtils.loadingDialog.dismiss());
    }
}
