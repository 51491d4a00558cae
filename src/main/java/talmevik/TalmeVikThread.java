package talmevik;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralverel.app.PictureTalmeVikActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.listeners.StringDecryptor;

import app.color.UiUtils;

public class TalmeVikThread extends Thread {

    public List<PixelPoint> points = new ArrayList<PixelPoint>(); // candidate edge points
    public static Bitmap sourceBitmap; // drawing cache of the activity's image, drawn onto in place
    public Context context; // the hosting PictureTalmeVikActivity
    public long startTime = System.currentTimeMillis();
    public Canvas canvas; // canvas over sourceBitmap
    public Triangulation triangulation;
    public Handler handler;
    public int sumX;
    public int sumY;
    public int inBoundsCount = 0;

    /**
     * Main thread class. Requires the hosting PictureTalmeVikActivity as context.
     */
    public TalmeVikThread(Context context) {
        this.context = context;
        handler = new ActivityHandler((Activity) this.context);
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(1);

        if (((PictureTalmeVikActivity)context).img.isDrawingCacheEnabled()) {
            ((PictureTalmeVikActivity)context).img.destroyDrawingCache();
            Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        }
        ((PictureTalmeVikActivity)context).img.setDrawingCacheEnabled(true);

        // Its right edge passes x = (40000 - y) / 2, so it holds every point of a w x h picture while 2w + h < 40000.
        List<Point2D> superTri = Arrays.asList(new Point2D(-40000.0, -40000.0), new Point2D(40000.0, -40000.0), new Point2D(0.0, 40000.0));
        Triangle sT = new Triangle(superTri);
        triangulation = new Triangulation(sT);
        sourceBitmap = ((PictureTalmeVikActivity)context).img.getDrawingCache();
        int height = sourceBitmap.getHeight(), width = sourceBitmap.getWidth();

        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + height + StringDecryptor.decrypt("") + width);

        // Add the corners
        triangulation.addPoint(new Point2D(1.0, 1.0));
        triangulation.addPoint(new Point2D(1.0, height - 1));
        triangulation.addPoint(new Point2D(width - 1, 1.0));
        triangulation.addPoint(new Point2D(width - 1, height - 1));

        // Choose a seed to seed our Random with.
        long seed = System.currentTimeMillis();

        int randPossibilities = 50;

        // Generate some random points.
        Random r = new Random(seed);
        for (int i = 0; i < randPossibilities; i++) {
            int x = r.nextInt(width);
            int y = r.nextInt(height);
            triangulation.addPoint(new Point2D(x, y));
        }

        /*
         * Copy to pixels and unpack into integer array
         */
        Bitmap bitmap = sourceBitmap;
        final int width2 = bitmap.getWidth();
        final int height2 = bitmap.getHeight();
        int[] pix = new int[width2 * height2];
        bitmap.getPixels(pix, 0, width2, 0, 0, width2, height2);

        // Greyscale the pixels.
        for (int y = 0; y < height2; y++) {
            for (int x = 0; x < width2; x++) {
                int index = y * width2 + x;
                int a = 0xFF;
                int rgb = pix[index];

                int r1 = (rgb & 0xFF0000) >> 16;
                int g1 = (rgb & 0xFF00) >> 8;
                int b1 = rgb & 0xFF;

                int luma = (int) ((b1 * 0.11) + ((g1 * 0.59) + (r1 * 0.3)));
                pix[index] = a << 24 | luma | (luma << 16) | (luma << 8);

            }
        }
        Bitmap lowpolybitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.RGB_565);
        lowpolybitmap.setPixels(pix, 0, width2, 0, 0, width2, height2);
        canvas = new Canvas(sourceBitmap);

        // Map out sections of the image for
        // likely edge points
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int pixel = lowpolybitmap.getPixel(x, y);
                int R = (pixel & 0x00FF0000) >> 16;
                if (R > 30) {
                    points.add(new PixelPoint(x, y));
                }
            }
        }

        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + points.size() + StringDecryptor.decrypt(""));
        // Shuffle points
        Collections.shuffle(points);

        int endint = Math.min(points.size(), ImageSizeConfig.maxSize);

        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Add up to ImageSizeConfig.maxSize of the shuffled points
        for (int i = 0; i < endint; i++) {
            PixelPoint point = points.get(i);
            triangulation.addPoint(new Point2D(point.x, point.y));
        }

        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // Fill every triangle inside the image with the color
        // of the pixel at its centroid
        for (Triangle t : triangulation) {
            sumX = 0;
            sumY = 0;

            Point2D[] pointsOfTri = t.toArray(new Point2D[0]);

            inBoundsCount = 3;
            // Make sure it is within bounds
            for (Point2D aPointsOfTri : pointsOfTri) {
                int x = (int) aPointsOfTri.coords[0];
                int y = (int) aPointsOfTri.coords[1];
                sumX += x;
                sumY += y;

                if (x < 0 || x > width || y < 0 || y > height) {
                    inBoundsCount--;
                }
            }

            if (inBoundsCount == 3) {
                int averageX = sumX / 3;
                int averageY = sumY / 3;
                int hex = sourceBitmap.getPixel(averageX, averageY);
                context.getResources();
                RenderCache.RenderState.xs = new int[pointsOfTri.length];
                RenderCache.RenderState.ys = new int[pointsOfTri.length];
                for (int i = 0; i < pointsOfTri.length; i++) {
                    RenderCache.RenderState.xs[i] = (int) pointsOfTri[i].coords[0];
                    RenderCache.RenderState.ys[i] = (int) pointsOfTri[i].coords[1];
                }
                RenderCache.RenderState.paint = new Paint();
                RenderCache.RenderState.path = new Path();

                RenderCache.RenderState.paint.setColor(hex);

                Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + hex);

                String tag = StringDecryptor.decrypt("");
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecryptor.decrypt(""));
                android.support.v4.media.NumberAndHidden.append(builder, RenderCache.RenderState.xs[0], "QBBb");
                Log.i(tag, builder.append(RenderCache.RenderState.ys[0]).toString());
                String tag1 = StringDecryptor.decrypt("");
                StringBuilder builder1 = new StringBuilder();
                builder1.append(StringDecryptor.decrypt(""));
                android.support.v4.media.NumberAndHidden.append(builder1, RenderCache.RenderState.xs[1], "QBBb");
                Log.i(tag1, builder1.append(RenderCache.RenderState.ys[1]).toString());
                String tag2 = StringDecryptor.decrypt("");
                StringBuilder builder2 = new StringBuilder();
                builder2.append(StringDecryptor.decrypt(""));
                android.support.v4.media.NumberAndHidden.append(builder2, RenderCache.RenderState.xs[2], "QBBb");
                Log.i(tag2, builder2.append(RenderCache.RenderState.ys[2]).toString());

                RenderCache.RenderState.path.moveTo(RenderCache.RenderState.xs[0], RenderCache.RenderState.ys[0]);
                RenderCache.RenderState.path.lineTo(RenderCache.RenderState.xs[1], RenderCache.RenderState.ys[1]);
                RenderCache.RenderState.path.lineTo(RenderCache.RenderState.xs[2], RenderCache.RenderState.ys[2]);

                RenderCache.RenderState.path.close();
                canvas.drawPath(RenderCache.RenderState.path, RenderCache.RenderState.paint);

            }
        }


        handler.sendEmptyMessage(2);

        Log.i(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + (System.currentTimeMillis() - startTime ) + StringDecryptor.decrypt(""));
    }

    public static class ActivityHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == 2) {
                    ((PictureTalmeVikActivity)activity).img.setImageBitmap(sourceBitmap);
                    // 关闭等待框
                    UiUtils.loadingDialog.dismiss();
                    if (sourceBitmap != null) {
                        sourceBitmap = null;
                    }

                }

            }

        }
    }

}
