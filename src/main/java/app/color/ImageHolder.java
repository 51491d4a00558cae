/*
 * Abstract holder pairing a bitmap with a callback of an empty interface.
 */
package app.color;

import android.graphics.Bitmap;

public abstract class ImageHolder {
    public Bitmap image;
    public Callback callback;

    public interface Callback {
    }
}
