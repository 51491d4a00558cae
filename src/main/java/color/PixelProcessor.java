package color;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Pixel-art effects for the picture pixelation tool: a picture cut into square blocks of one
 * colour each.
 */
public class PixelProcessor {

    /**
     * Pixelates the area (the whole picture when null): each size by size block takes the colour
     * of the pixel at its centre and is drawn gap pixels smaller on its right and bottom sides, so
     * a gap above 0 leaves a grid of the original between the blocks.
     */
    public static Bitmap pixelate(Bitmap bitmap, int gap, Rect area, int size) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Rect rect = area == null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : area;
        int block = Math.max(1, size);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        for (int top = rect.top; top < rect.bottom; top += block) {
            for (int left = rect.left; left < rect.right; left += block) {
                int right = Math.min(left + block, rect.right);
                int bottom = Math.min(top + block, rect.bottom);
                paint.setColor(bitmap.getPixel((left + right - 1) / 2, (top + bottom - 1) / 2));
                canvas.drawRect(left, top, Math.max(left + 1, right - gap), Math.max(top + 1, bottom - gap), paint);
            }
        }
        return result;
    }

    /**
     * A mosaic: each size by size block of the picture takes the mean colour of its pixels.
     */
    public static Bitmap mosaic(Bitmap bitmap, int size) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int block = Math.max(1, size);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int top = 0; top < height; top += block) {
            for (int left = 0; left < width; left += block) {
                int right = Math.min(left + block, width);
                int bottom = Math.min(top + block, height);
                long a = 0, r = 0, g = 0, b = 0;
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int c = pixels[y * width + x];
                        a += Color.alpha(c);
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                    }
                }
                int count = (right - left) * (bottom - top);
                int mean = Color.argb((int) (a / count), (int) (r / count), (int) (g / count), (int) (b / count));
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        pixels[y * width + x] = mean;
                    }
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
