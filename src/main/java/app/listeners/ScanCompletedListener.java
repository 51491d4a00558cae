/*
 * Reacts to the media scanner finishing a file. Kind 0, built from a GifSaveTask, sends a
 * broadcast from the task's activity carrying the scanned file's URI. Kind 1 passes the path and
 * URI to SearchImageActivity.onImageSaved.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.app.GifSaveTask;
import com.ralverel.app.SearchImageActivity;

import java.util.Objects;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;

    public ScanCompletedListener(GifSaveTask task) {
        this.kind = 0;
        this.target = task;
    }

    public ScanCompletedListener(SearchImageActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (kind) {
            case 0:
                GifSaveTask task = (GifSaveTask) target;
                Objects.requireNonNull(task);
                // The intent's data is the URI the scanner reported, which the scanner passes as
                // null when the scan fails.
                Intent intent = new Intent(StringDecryptor.decrypt(""));
                intent.setData(uri);
                task.activity.sendBroadcast(intent);
                break;
            default:
                SearchImageActivity.onImageSaved((SearchImageActivity) target, path, uri);
        }
    }
}
