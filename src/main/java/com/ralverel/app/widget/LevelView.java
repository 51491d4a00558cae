package com.ralverel.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import cn.zyl.lyzyl.R;

import app.listeners.StringDecryptor;

public class LevelView extends View {
    public int outerColor;
    public int touchColor;
    public int innerColor;
    public int activeColor;

    public float innerRadius = 0f;
    public float touchRadius;
    public float innerStrokeWidth;
    public float outerStrokeWidth;
    public float outerRadius;
    public PointF center = new PointF();
    public PointF touchPoint;

    public Paint innerPaint;
    public Paint outerPaint;
    public Paint touchPaint;

    public Vibrator vibrator;

    public LevelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.LevelView, 0, 0);

        outerColor = obtainStyledAttributes.getColor(2, this.outerColor);
        touchColor = obtainStyledAttributes.getColor(0, this.touchColor);
        innerColor = obtainStyledAttributes.getColor(7, this.innerColor);
        activeColor = obtainStyledAttributes.getColor(5, this.activeColor);
        innerRadius = obtainStyledAttributes.getDimension(8, this.innerRadius);
        touchRadius = obtainStyledAttributes.getDimension(1, this.touchRadius);
        innerStrokeWidth = obtainStyledAttributes.getDimension(6, this.innerStrokeWidth);
        outerStrokeWidth = obtainStyledAttributes.getDimension(4, this.outerStrokeWidth);
        outerRadius = obtainStyledAttributes.getDimension(3, this.outerRadius);

        obtainStyledAttributes.recycle();

        touchPaint = new Paint();
        touchPaint.setColor(touchColor);
        touchPaint.setStyle(Paint.Style.FILL);
        touchPaint.setAntiAlias(true);

        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(innerColor);
        innerPaint.setStrokeWidth(innerStrokeWidth);
        innerPaint.setAntiAlias(true);

        outerPaint = new Paint();
        outerPaint.setColor(outerColor);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerStrokeWidth);
        outerPaint.setAntiAlias(true);

        vibrator = (Vibrator) getContext().getSystemService(StringDecryptor.decrypt(""));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean isActive = touchPoint != null && Math.abs(touchPoint.x - center.x) < 1f &&
                Math.abs(touchPoint.y - center.y) < 1f;

        int innerPaintColor = isActive ? activeColor : innerColor;
        int touchPaintColor = isActive ? activeColor : touchColor;

        if (isActive) vibrator.vibrate(10L);

        touchPaint.setColor(touchPaintColor);
        innerPaint.setColor(innerPaintColor);

        canvas.drawCircle(this.center.x, this.center.y, this.outerRadius, outerPaint);
        canvas.drawCircle(this.center.x, this.center.y, this.innerRadius, innerPaint);

        if (touchPoint != null) {
            canvas.drawCircle(this.touchPoint.x, this.touchPoint.y, touchRadius, touchPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWH = Math.min(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.UNSPECIFIED)) / 2;
        center.set(defaultWH, defaultWH);
    }

    public final boolean isOutside(PointF pointF, float radius) {
        return (((pointF.x - center.x) * (pointF.x - center.x)) + ((center.y - pointF.y) * (center.y - pointF.y))) - (radius * radius) > 0f;
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    public double pitchAngle = -90;
    public double rollAngle = -90;
}
