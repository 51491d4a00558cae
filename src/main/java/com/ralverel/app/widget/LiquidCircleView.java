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
        float sweepAngle = ((currentTimeMillis - startTime) % 1000 * 1f) / 1000f * 360;
        float middleAngle = sweepAngle - 90f;
        if (sweepAngle >= 180) {
            sweepAngle = 360f - sweepAngle;
        }
        canvas.drawArc(circleBounds, middleAngle - sweepAngle / 2f, sweepAngle, false, paint);
        double radius = circleDiameter / 2f;
        double startRadians = (middleAngle - sweepAngle / 2f + 90f) * Math.PI / 180;
        float startX = (float) ((viewWidth / 2f) + radius * Math.sin(startRadians));
        float startY = (float) ((viewHeight / 2f) - radius * Math.cos(startRadians));
        double endRadians = (middleAngle + sweepAngle / 2f + 90f) * Math.PI / 180;
        float endX = (float) ((viewWidth / 2f) + radius * Math.sin(endRadians));
        float endY = (float) ((viewHeight / 2f) - radius * Math.cos(endRadians));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(startX, startY, strokeWidth / 2f, paint);
        canvas.drawCircle(endX, endY, strokeWidth / 2f, paint);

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
