/*
 * Cuts the picture into a grid of triangles and fills each with the source colour at its centre.
 * The grid corners are shifted by a Random seeded with the cell size, so one cell size always
 * gives the same mesh. That matches equals, hashCode and the disk cache key, which depend only on
 * the cell size. outWidth and outHeight are not used, and the result keeps the source size.
 */
package effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;

/**
 * A Glide {@link BitmapTransformation} (glide 4.16.0) giving a picture a low-poly look: a grid of
 * cells of the given size whose corners are shifted a little, each cell cut into two triangles
 * filled with the colour under the triangle's centre.
 */
public class LowPolyTransformation extends BitmapTransformation {
    private static final String ID = "effects.LowPolyTransformation.";
    public final int cellSize;

    public LowPolyTransformation(int cellSize) {
        this.cellSize = Math.max(2, cellSize);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int cols = (w + cellSize - 1) / cellSize;
        int rows = (h + cellSize - 1) / cellSize;
        float[][] xs = new float[rows + 1][cols + 1];
        float[][] ys = new float[rows + 1][cols + 1];
        Random random = new Random(cellSize);
        for (int r = 0; r <= rows; r++) {
            for (int c = 0; c <= cols; c++) {
                float jx = (c == 0 || c == cols) ? 0 : (random.nextFloat() - 0.5f) * cellSize * 0.6f;
                float jy = (r == 0 || r == rows) ? 0 : (random.nextFloat() - 0.5f) * cellSize * 0.6f;
                xs[r][c] = Math.min(w, c * cellSize) + jx;
                ys[r][c] = Math.min(h, r * cellSize) + jy;
            }
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                fill(canvas, paint, toTransform, xs[r][c], ys[r][c], xs[r][c + 1], ys[r][c + 1], xs[r + 1][c], ys[r + 1][c]);
                fill(canvas, paint, toTransform, xs[r][c + 1], ys[r][c + 1], xs[r + 1][c + 1], ys[r + 1][c + 1], xs[r + 1][c], ys[r + 1][c]);
            }
        }
        return result;
    }

    private static void fill(Canvas canvas, Paint paint, Bitmap source, float x1, float y1, float x2, float y2, float x3, float y3) {
        int cx = Math.max(0, Math.min(source.getWidth() - 1, (int) ((x1 + x2 + x3) / 3)));
        int cy = Math.max(0, Math.min(source.getHeight() - 1, (int) ((y1 + y2 + y3) / 3)));
        paint.setColor(source.getPixel(cx, cy));
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LowPolyTransformation && ((LowPolyTransformation) o).cellSize == cellSize;
    }

    @Override
    public int hashCode() {
        return (ID + cellSize).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + cellSize).getBytes(StandardCharsets.UTF_8));
    }
}
