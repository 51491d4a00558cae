/*
 * Finishes a picture-hide result in two steps chosen by kind. Kind 0 starts a new thread that runs
 * this class as kind 1 on the same worker and bitmap, then marks both input images ready and
 * clears the handling flag. Kind 1 saves the bitmap under a time-stamped name. If a path comes
 * back, the media scanner indexes it; otherwise the shared loading dialog is closed.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureHideScanListener;
import com.ralverel.app.PictureHideWorker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.color.UiUtils;

public final class PictureHideTask implements Runnable {
    public final int kind;
    public final PictureHideWorker owner;
    public final Bitmap bitmap;

    public PictureHideTask(PictureHideWorker worker, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.owner = worker;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PictureHideWorker worker = owner;
                Bitmap bitmap = this.bitmap;
                Objects.requireNonNull(worker);
                // The save runs on its own thread, so this step returns at once and the flags
                // below are set without waiting for the save to finish.
                new Thread(new PictureHideTask(worker, bitmap, 1)).start();
                PictureHideActivity activity = worker.activity;
                activity.isInputImage1Ready = activity.isInputImage2Ready = true;
                worker.activity.isHanding = false;
                break;
            }
            default: {
                PictureHideWorker worker = owner;
                Bitmap bitmap = this.bitmap;
                Objects.requireNonNull(worker);
                String path = UiUtils.saveBitmap(bitmap, StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + new SimpleDateFormat(StringDecryptor.decrypt("")).format(new Date()) + StringDecryptor.decrypt(""));
                if (path != null) {
                    MediaScannerConnection.scanFile(worker.activity, new String[]{path}, null, new PictureHideScanListener(worker, path));
                } else {
                    UiUtils.loadingDialog.dismiss();
                }
            }
        }
    }
}
