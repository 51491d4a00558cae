package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LiquidCircleView extends View {
    public float circleDiameter;
    public float strokeWidth;
    public Paint paint;
    public long startTime = 0;
    public RectF circleBounds = null;
    public float viewWidth;
    public float viewHeight;

    public LiquidCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        circleBounds = new RectF();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onDraw(Canvas canvas) {
        long currentTimeMillis = System.currentTimeMillis();
        paint.setColor(Color.WHITE);
        paint.setAlpha(240);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, circleDiameter / 2f, paint);
        paint.setAlpha(255);
        paint.setColor(0xFF5187F4);
        float startDegree = ((currentTimeMillis - startTime) % 1000 * 1f) / 1000f * 360;
        float sweepDegree = startDegree - 90f;
        if (startDegree >= 180) {
            startDegree = 360f - startDegree;
        }
        canvas.drawArc(circleBounds, sweepDegree - startDegree / 2f, startDegree, false, paint);
        double radius = circleDiameter / 2f;
        double d3 = (sweepDegree - startDegree / 2f + 90f) * Math.PI / 180;
        float sin1 = (float) ((viewWidth / 2f) + radius * Math.sin(d3));
        float cos1 = (float) ((viewHeight / 2f) - radius * Math.cos(d3));
        double d4 = (sweepDegree + startDegree / 2f + 90f) * Math.PI / 180;
        float sin2 = (float) ((viewWidth / 2f) + radius * Math.sin(d4));
        float cos2 = (float) ((viewHeight / 2f) - radius * Math.cos(d4));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(sin1, cos1, strokeWidth / 2f, paint);
        canvas.drawCircle(sin2, cos2, strokeWidth / 2f, paint);

        if (isShown()) {
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        float minWH = (viewWidth < viewHeight ? viewWidth : viewHeight) * 0.8f;
        this.circleDiameter = minWH;
        circleBounds.left = (viewWidth - minWH) / 2f;
        circleBounds.right = (viewWidth + minWH) / 2f;
        circleBounds.top = (viewHeight - minWH) / 2f;
        circleBounds.bottom = (viewHeight + minWH) / 2f;
        strokeWidth = minWH / 10f;
    }
}
