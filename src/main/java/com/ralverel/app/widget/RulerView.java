package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ruler along the screen's edges at the display's true size: centimetres down the left edge,
 * inches down the right edge. The ticks come from a TickIterator over each scale.
 */
public class RulerView extends View {

    public final TickConfig cmConfig;
    public final TickConfig inchConfig;
    public Paint paint;

    /** One scale of the ruler: type 0 counts inches, type 1 centimetres. */
    public static class TickConfig {
        public int type;
        /** Pixels per inch of the display. */
        public final float pixelsPerInch;

        public TickConfig(int type, float pixelsPerInch) {
            this.type = type;
            this.pixelsPerInch = pixelsPerInch;
        }

        /** Pixels per unit of this scale. */
        public float getScale() {
            return type == 0 ? pixelsPerInch : pixelsPerInch / 2.54f;
        }

        /** One tick: its value in units, its offset in pixels and its length as a share of the longest. */
        public class Tick {
            public float value;
            public int position;
            public float length;
        }
    }

    public RulerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        float ydpi = getResources().getDisplayMetrics().ydpi;
        cmConfig = new TickConfig(1, ydpi);
        inchConfig = new TickConfig(0, ydpi);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float longest = getWidth() / 6f;
        TickIterator cm = new TickIterator(cmConfig, getHeight());
        while (cm.hasNext()) {
            TickConfig.Tick tick = (TickConfig.Tick) cm.next();
            canvas.drawLine(0, tick.position, longest * tick.length, tick.position, paint);
            if (tick.length == 1.0f) {
                canvas.drawText(String.valueOf(Math.round(tick.value)), longest + 8, tick.position + paint.getTextSize() / 2, paint);
            }
        }
        TickIterator inch = new TickIterator(inchConfig, getHeight());
        while (inch.hasNext()) {
            TickConfig.Tick tick = (TickConfig.Tick) inch.next();
            canvas.drawLine(getWidth() - longest * tick.length, tick.position, getWidth(), tick.position, paint);
            if (tick.length == 1.0f) {
                String label = String.valueOf(Math.round(tick.value));
                canvas.drawText(label, getWidth() - longest - 8 - paint.measureText(label), tick.position + paint.getTextSize() / 2, paint);
            }
        }
    }
}
