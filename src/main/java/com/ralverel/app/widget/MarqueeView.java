package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import cn.zyl.lyzyl.R;

import java.util.List;

import widget.MarqueeClickListener;
import app.listeners.StringDecryptor;

public class MarqueeView extends View implements Runnable {
    public static final String TAG = StringDecryptor.decrypt("");
    public float blankWidth;
    public boolean clickStop;
    public String content;
    public float contentHeight;
    public int distanceWidth;
    public int loopWidth;
    public boolean needsInit;
    public float offsetX;
    public int repeatCount;
    public int repeatType;
    public boolean resetLocation;
    public boolean running;
    public Thread scrollThread;
    public String separator;
    public float speed;
    public float startOffsetRatio;
    public String text;
    public Rect textBounds;
    public int textColor;
    public int textDistance;
    public TextPaint textPaint;
    public float textSize;

    private float getBlankWidth() {
        return measureTextWidth(StringDecryptor.decrypt("")) - measureTextWidth(StringDecryptor.decrypt(""));
    }

    private float getContentHeight() {
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        return Math.abs(fontMetrics.bottom - fontMetrics.top) / 2.0f;
    }

    public final float measureTextWidth(String str) {
        if (str == null || str == "") {
            return 0.0f;
        }
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }
        this.textPaint.getTextBounds(str, 0, str.length(), this.textBounds);
        this.contentHeight = getContentHeight();
        return this.textBounds.width();
    }

    private void setClickStop(boolean clickStop) {
        this.clickStop = clickStop;
    }

    private void setContinueble(int i) {
        this.repeatType = i;
    }

    private void setResetLocation(boolean resetLocation) {
        this.resetLocation = resetLocation;
    }

    public void startScroll() {
        if (this.running) {
            return;
        }
        Thread thread = this.scrollThread;
        if (thread != null) {
            thread.interrupt();
            this.scrollThread = null;
        }
        this.running = true;
        this.scrollThread = new Thread(this);
        this.scrollThread.start();
    }

    public void stopScroll() {
        this.running = false;
        Thread thread = this.scrollThread;
        if (thread != null) {
            thread.interrupt();
            this.scrollThread = null;
        }
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    public int dpToPx(float f) {
        return (int) ((f * getResources().getDisplayMetrics().density) + 0.5f);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.needsInit) {
            setTextDistance(this.textDistance);
            if (this.startOffsetRatio < 0.0f) {
                this.startOffsetRatio = 0.0f;
            } else if (this.startOffsetRatio > 1.0f) {
                this.startOffsetRatio = 1.0f;
            }
            this.offsetX = getWidth() * this.startOffsetRatio;
            this.needsInit = false;
        }
        // 1 restarts from the right edge, 2 appends further copies of the content,
        // any other value stops once the text has scrolled out
        if (this.repeatType == 0) {
            if (this.loopWidth < (-this.offsetX)) {
                stopScroll();
            }
        } else if (this.repeatType == 1) {
            if (this.loopWidth <= (-this.offsetX)) {
                this.offsetX = getWidth();
            }
        } else if (this.repeatType == 2) {
            if (this.offsetX < 0.0f) {
                int i = (int) ((-this.offsetX) / this.loopWidth);
                Log.e(TAG, StringDecryptor.decrypt("") + this.loopWidth + "" + (-this.offsetX) + StringDecryptor.decrypt("") + i);
                if (i >= this.repeatCount) {
                    this.repeatCount++;
                    this.text += this.content;
                }
            }
        } else if (this.loopWidth < (-this.offsetX)) {
            stopScroll();
        }
        if (this.text != null) {
            canvas.drawText(this.text, this.offsetX, (getHeight() / 2) + (this.contentHeight / 2.0f), this.textPaint);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        while (this.running && !TextUtils.isEmpty(this.content)) {
            try {
                Thread.sleep(10L);
                this.offsetX -= this.speed;
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setContent(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (this.resetLocation) {
            this.offsetX = getWidth() * this.startOffsetRatio;
        }
        if (!str.endsWith(this.separator)) {
            str = str + this.separator;
        }
        this.content = str;
        int i = this.repeatType;
        if (i == 2) {
            this.loopWidth = (int) (measureTextWidth(str) + this.distanceWidth);
            this.repeatCount = 0;
            int width = (getWidth() / this.loopWidth) + 2;
            this.text = "";
            for (int i2 = 0; i2 <= width; i2++) {
                this.text += this.content;
            }
        } else {
            if (this.offsetX < 0.0f && i == 0) {
                if (-this.offsetX > this.loopWidth) {
                    this.offsetX = getWidth() * this.startOffsetRatio;
                }
            }
            this.loopWidth = (int) measureTextWidth(this.content);
            this.text = str;
        }
        if (this.running) {
            return;
        }
        startScroll();
    }

    public void setRepeatType(int type) {
        this.repeatType = type;
        this.needsInit = true;
        setContent(this.content);
    }

    public void setTextColor(int i) {
        if (i != 0) {
            this.textColor = i;
            this.textPaint.setColor(i);
        }
    }

    public void setTextDistance(int i) {
        this.blankWidth = getBlankWidth();
        int dpToPx = (int) (dpToPx(i) / this.blankWidth);
        if (dpToPx == 0) {
            dpToPx = 1;
        }
        this.distanceWidth = (int) (dpToPx * this.blankWidth);
        this.separator = "";
        for (int i2 = 0; i2 <= dpToPx; i2++) {
            this.separator = this.separator + " ";
        }
        setContent(this.content);
    }

    public void setTextSize(float f) {
        if (f > 0.0f) {
            this.textSize = f;
            this.textPaint.setTextSize(dpToPx(f));
            this.loopWidth = (int) (measureTextWidth(this.content) + this.distanceWidth);
        }
    }

    public void setTextSpeed(float f) {
        this.speed = f;
    }

    public MarqueeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.speed = 1.0f;
        this.textColor = Color.BLACK;
        this.textSize = 12.0f;
        this.textDistance = 10;
        this.separator = "";
        this.repeatType = 1;
        this.startOffsetRatio = 1.0f;
        this.clickStop = false;
        this.resetLocation = true;
        this.offsetX = 0.0f;
        this.running = false;
        this.repeatCount = 0;
        this.needsInit = true;
        this.content = "";
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(getContext(), attributeSet, R.styleable.MarqueeView);
        this.textColor = obtainStyledAttributes.getColor(3, Color.BLACK);
        this.clickStop = obtainStyledAttributes.getBoolean(1, false);
        this.resetLocation = obtainStyledAttributes.getBoolean(0, true);
        this.speed = obtainStyledAttributes.getFloat(6, 1.0f);
        this.textSize = obtainStyledAttributes.getFloat(5, 12.0f);
        this.textDistance = obtainStyledAttributes.getInteger(4, 10);
        this.startOffsetRatio = obtainStyledAttributes.getFloat(7, 1.0f);
        this.repeatType = obtainStyledAttributes.getInt(2, 1);
        obtainStyledAttributes.recycle();
        this.textBounds = new Rect();
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(dpToPx(this.textSize));
        setOnClickListener(new MarqueeClickListener(this));
    }

    public void setContent(List<String> list) {
        setTextDistance(this.textDistance);
        String str = "";
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                str = str + list.get(i) + this.separator;
            }
        }
        setContent(str);
    }
}
