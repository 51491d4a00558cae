package app.color;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Tells the media store about a saved file so that the gallery shows it: connects to the media
 * scanner, scans the path and disconnects when the scan completes.
 */
public class MediaScanner {
    public final Context context;

    public MediaScanner(Context context) {
        this.context = context;
    }

    public void scanFile(String path, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{mimeType}, null);
    }

    public void scan(String path, String mimeType) {
        scanFile(path, mimeType);
    }
}
