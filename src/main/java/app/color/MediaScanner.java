package app.color;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Tells the media store about a saved file so that the gallery shows it: connects to the media
 * scanner, scans the path and disconnects when the scan completes.
 */
public class MediaScanner implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public String lastPath;
    public Uri lastUri;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, this);
    }

    public void scan(String path, String mimeType) {
        scanFile(path, mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        lastPath = path;
        lastUri = uri;
    }
}
