package com.ralverel.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zyl.lyzyl.R;

import java.util.List;

import app.listeners.StringDecryptor;

import widget.BlinkRunnable;

public class LuckPanLayout extends RelativeLayout {
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean alternateFlag = false;
    public int delayTime = 500;
    public static final String IMAGE_TAG = StringDecryptor.decrypt("");
    public int radius;
    public int centerX, centerY;
    public int bgColor;
    public int lightColor;
    public int darkColor;
    public int screenHeight, screenWidth;
    public Canvas cachedCanvas;
    public RotatePan rotatePan;
    public ImageView startButton;
    public AnimationEndListener animationEndListener;

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgColor = getResources().getColor(R.color.bgColor);
        lightColor = 0xFFFFFFFF;
        darkColor = getResources().getColor(R.color.color1);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LuckPanLayout);
            bgColor = ta.getColor(0, getResources().getColor(R.color.bgColor));
            lightColor = ta.getColor(1, 0xFFFFFFFF);
            darkColor = ta.getColor(1, getResources().getColor(R.color.color1));
            ta.recycle();
        }

        backgroundPaint.setColor(bgColor);
        lightPaint.setColor(lightColor);
        darkPaint.setColor(darkColor);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        postDelayed(new BlinkRunnable(this), delayTime);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        cachedCanvas = canvas;

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        radius = Math.min(getWidth() - paddingLeft - paddingRight, getHeight() - paddingTop - paddingBottom) / 2;
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        boolean flag = alternateFlag;
        int lightRadius = radius - dpToPx(10);

        // Ring of small lights every 20 degrees, alternating colours
        for (int angle = 0; angle <= 360; angle += 20) {
            double rad = (angle * Math.PI) / 180;
            int xPoint = (int) (lightRadius * Math.sin(rad)) + centerX;
            int yPoint = (int) (lightRadius * Math.cos(rad)) + centerY;
            cachedCanvas.drawCircle(xPoint, yPoint, dpToPx(4), flag ? darkPaint : lightPaint);
            flag = !flag;
        }
    }

    public final int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public AnimationEndListener getAnimationEndListener() {
        return this.animationEndListener;
    }

    public List<Bitmap> getImgs() {
        return rotatePan.getImgs();
    }

    public List<String> getNames() {
        return rotatePan.getNames();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        boolean rotatePanFound = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RotatePan) {
                rotatePanFound = true;
                rotatePan = (RotatePan) child;
                int childWidth = child.getWidth();
                int childHeight = child.getHeight();
                int childLeft = centerX - childWidth / 2;
                int childTop = centerY - childHeight / 2;
                int childRight = centerX + childWidth / 2;
                int childBottom = centerY + childHeight / 2;
                child.layout(childLeft, childTop, childRight, childBottom);
            } else if (child instanceof ImageView && TextUtils.equals((String) child.getTag(), IMAGE_TAG)) {
                startButton = (ImageView) child;
                int childWidth = child.getWidth();
                int childHeight = child.getHeight();
                int childLeft = centerX - childWidth / 2;
                int childTop = centerY - childHeight / 2;
                int childRight = centerX + childWidth / 2;
                int childBottom = centerY + childHeight / 2;
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }

        if (!rotatePanFound) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = Math.min(screenWidth, screenHeight) - dpToPx(20) * 2;

        setMeasuredDimension(size, size);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    public void setDelayTime(int time) {
        this.delayTime = time;
    }

    public void setStartBtnEnable(boolean isEnable) {
        if (startButton == null) {
            throw new RuntimeException(StringDecryptor.decrypt(""));
        }
        startButton.setEnabled(isEnable);
    }

    public interface AnimationEndListener {
        void onAnimationEnd(int selectedIndex);
    }
}
