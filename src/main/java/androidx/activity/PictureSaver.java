package androidx.activity;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.color.UiUtils;
import app.listeners.StringDecryptor;

/**
 * The app's picture saver: names the file from the given start, the time in the given format and the
 * hidden extension, writes the bitmap under the given folder of the storage root and returns its path
 * (null when it could not be written).
 */
public final class PictureSaver {
    private PictureSaver() {
    }

    public static String saveTimestamped(SimpleDateFormat format, StringBuilder name, String hiddenExtension, Bitmap bitmap, String folder) {
        name.append(format.format(new Date()));
        name.append(StringDecryptor.decrypt(hiddenExtension));
        return UiUtils.saveBitmap(bitmap, folder, name.toString());
    }
}
