/*
 * Produces a grey pencil-sketch copy of the bitmap: each pixel's luminance, its negative
 * box-blurred over a 9 by 9 square, then a colour dodge of the grey by that blur, keeping each
 * pixel's alpha, written into a pooled bitmap of the source size; every instance shares one cache
 * identity.
 */
package sketch;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide {@link BitmapTransformation} (glide 4.16.0) that turns a picture into a pencil sketch:
 * grey levels, blurred negative, colour dodge of the one over the other.
 */
public class SketchTransformation extends BitmapTransformation {
    private static final String ID = "sketch.SketchTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);
    private static final int RADIUS = 4;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] grey = new int[w * h];
        int[] negative = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            grey[i] = (int) (Color.red(c) * 0.3 + Color.green(c) * 0.59 + Color.blue(c) * 0.11);
            negative[i] = 255 - grey[i];
        }
        int[] blurred = boxBlur(negative, w, h, RADIUS);
        for (int i = 0; i < pixels.length; i++) {
            int b = blurred[i];
            int v = b >= 255 ? 255 : Math.min(255, grey[i] * 255 / (255 - b));
            pixels[i] = Color.argb(Color.alpha(pixels[i]), v, v, v);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Mean over a (2r+1) square, rows then columns. */
    private static int[] boxBlur(int[] src, int w, int h, int r) {
        int[] tmp = new int[src.length];
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0, n = 0;
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++, n++) {
                    sum += src[y * w + k];
                }
                tmp[y * w + x] = sum / n;
            }
        }
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int sum = 0, n = 0;
                for (int k = Math.max(0, y - r); k <= Math.min(h - 1, y + r); k++, n++) {
                    sum += tmp[k * w + x];
                }
                out[y * w + x] = sum / n;
            }
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SketchTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
