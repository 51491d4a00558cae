package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stands for QuadFlask colorpicker's ColorWheelRenderer (com.flask.colorpicker, not served): draws
 * the wheel as rings of dots (hue round the circle, saturation outwards) and tells which hue and
 * saturation a point of it shows.
 */
public class ColorWheelRenderer {
    public final ColorPickerView.WHEEL_TYPE type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    public ColorWheelRenderer(ColorPickerView.WHEEL_TYPE type) {
        this.type = type;
    }

    /** Draws density rings inside a circle of the given radius round (cx, cy). */
    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, int alpha, boolean border) {
        int rings = Math.max(2, density);
        float step = radius / (rings - 1);
        for (int i = 0; i < rings; i++) {
            float ringRadius = step * i;
            int dots = i == 0 ? 1 : Math.max(6, (int) (2 * Math.PI * ringRadius / step));
            float dotRadius = type == ColorPickerView.WHEEL_TYPE.FLOWER
                    ? step * (0.25f + 0.25f * i / (rings - 1)) : step * 0.4f;
            for (int j = 0; j < dots; j++) {
                double angle = 2 * Math.PI * j / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = (float) i / (rings - 1);
                hsv[2] = lightness;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.HSVToColor(alpha, hsv));
                float x = cx + (float) (ringRadius * Math.cos(angle));
                float y = cy - (float) (ringRadius * Math.sin(angle));
                canvas.drawCircle(x, y, dotRadius, paint);
                if (border) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.argb(64, 0, 0, 0));
                    canvas.drawCircle(x, y, dotRadius, paint);
                }
            }
        }
    }

    /** Hue (degrees) and saturation (0 to 1) at (x, y), snapped to the nearest ring. */
    public float[] hueSaturationAt(float x, float y, float cx, float cy, float radius, int density) {
        int rings = Math.max(2, density);
        double dx = x - cx, dy = cy - y;
        double distance = Math.min(radius, Math.hypot(dx, dy));
        float saturation = Math.round(distance / radius * (rings - 1)) / (float) (rings - 1);
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        return new float[]{hue, saturation};
    }
}
