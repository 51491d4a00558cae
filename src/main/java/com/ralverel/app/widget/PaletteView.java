/*
 * Builds strokes from touch input into a Path. On ACTION_DOWN and ACTION_MOVE the path is drawn
 * straight into bufferBitmap through bufferCanvas. On ACTION_UP it is copied, together with a
 * snapshot of the current paint, into drawingList, and the callback is told. The buffer is created
 * lazily on the first move at the view's current size, and onDraw only copies it to the screen.
 * redraw rebuilds the buffer from drawingList, so changes made to that list show only after redraw
 * is called. Eraser mode reuses the same paint with a CLEAR transfer mode and a wider stroke.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing board of the simple palette screen: finger strokes are drawn into a buffer bitmap and
 * kept as a list of strokes, so that they can be undone, redone, erased and cleared.
 */
public class PaletteView extends View {

    /**
     * Limit on kept strokes. At the limit the oldest stroke is dropped, so redraw no longer paints
     * it.
     */
    private static final int MAX_CACHE_STEP = 20;

    public List<DrawingInfo> drawingList;
    public List<DrawingInfo> removedList;
    /**
     * Set once a stroke is saved. Until then, eraser strokes neither draw nor get saved.
     */
    public boolean hasDrawing;
    public Bitmap bufferBitmap;
    public Callback callback;

    private final Paint paint;
    private Path path;
    private float lastX;
    private float lastY;
    private Canvas bufferCanvas;
    private final Xfermode clearMode;
    /**
     * Pen width in pixels, kept apart from the paint's width so that leaving eraser mode restores
     * it.
     */
    private float drawSize;
    private final float eraserSize;
    private Mode mode = Mode.DRAW;

    public enum Mode {
        DRAW,
        ERASER
    }

    public interface Callback {
        void onStateChanged();
    }

    /** One stroke: its path and the paint it was drawn with. */
    public abstract static class DrawingInfo {
        public Paint paint;

        public abstract void draw(Canvas canvas);
    }

    public static class PathDrawingInfo extends DrawingInfo {
        public Path path;

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        float density = context.getResources().getDisplayMetrics().density;
        // Default widths scale with density. On a 2.0-density screen the pen is 6 px and the
        // eraser 60 px.
        drawSize = 3 * density;
        eraserSize = 30 * density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setFilterBitmap(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(drawSize);
        paint.setColor(Color.BLACK);
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    }

    private void initBuffer() {
        // Uses the view's size at the first move. The view must have a non-zero width and height,
        // since createBitmap rejects zero sizes.
        bufferBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bufferBitmap);
    }

    public void setMode(Mode mode) {
        // Acts only on a real change, so passing the current mode leaves the present stroke width
        // alone.
        if (mode != this.mode) {
            this.mode = mode;
            if (mode == Mode.DRAW) {
                paint.setXfermode(null);
                paint.setStrokeWidth(drawSize);
            } else {
                paint.setXfermode(clearMode);
                paint.setStrokeWidth(eraserSize);
            }
        }
    }

    public void setPenRawSize(float size) {
        drawSize = size;
        // In eraser mode the new size is only stored. It takes effect when the mode returns to
        // DRAW.
        if (mode == Mode.DRAW) {
            paint.setStrokeWidth(drawSize);
        }
    }

    public void setPenColor(int color) {
        // The color is also set while erasing, but the CLEAR mode ignores the source color.
        paint.setColor(color);
    }

    /** Draws every kept stroke again, after one was taken away or given back. */
    public void redraw() {
        if (bufferBitmap == null) {
            return;
        }
        // Clearing first is needed because the buffer may still hold strokes that are no longer in
        // the list.
        bufferBitmap.eraseColor(Color.TRANSPARENT);
        if (drawingList != null) {
            for (DrawingInfo info : drawingList) {
                info.draw(bufferCanvas);
            }
        }
        invalidate();
    }

    private void saveDrawingPath() {
        if (drawingList == null) {
            drawingList = new ArrayList<>(MAX_CACHE_STEP);
        } else if (drawingList.size() == MAX_CACHE_STEP) {
            // Removes the oldest stroke so the list never holds more than MAX_CACHE_STEP entries.
            drawingList.remove(0);
        }
        PathDrawingInfo info = new PathDrawingInfo();
        // Copies the path and the paint so that a later path.reset() or paint change doesn't alter
        // the stored stroke. The paint copy keeps the xfermode, so eraser strokes replay as
        // erasing.
        info.path = new Path(path);
        info.paint = new Paint(paint);
        drawingList.add(info);
        hasDrawing = true;
        if (callback != null) {
            callback.onStateChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bufferBitmap != null) {
            canvas.drawBitmap(bufferBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (path == null) {
                    path = new Path();
                }
                // path is reused across strokes. ACTION_UP resets it, so each ACTION_DOWN starts
                // an empty path.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the line by curving to the midpoint of the last and current points, with
                // the last point as control. Example: last (0,0) and now (10,20) add a quad to
                // (5,10) controlled by (0,0).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bufferBitmap == null) {
                    initBuffer();
                }
                // With nothing drawn yet, erasing would have no effect, so the buffer is left
                // untouched and lastX and lastY keep their old values.
                if (mode == Mode.ERASER && !hasDrawing) {
                    break;
                }
                // Draws the whole path so far onto the buffer, not just the newest segment.
                bufferCanvas.drawPath(path, paint);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Saves every pen stroke, and saves eraser strokes only once something has been
                // drawn, matching the check in ACTION_MOVE.
                if (mode == Mode.DRAW || hasDrawing) {
                    saveDrawingPath();
                }
                path.reset();
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN keeps the following MOVE and UP events coming to this
        // view.
        return true;
    }
}
