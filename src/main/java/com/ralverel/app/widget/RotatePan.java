package com.ralverel.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.zyl.lyzyl.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.StringDecryptor;

public class RotatePan extends View {
    public static final int INITIAL_INDEX = 0;
    public int color1;
    public int color2;
    public int color3;
    public int halfSectorAngle;
    public List<Bitmap> images;
    public List<String> names;
    public Paint paintColor1;
    public Paint paintColor2;
    public Paint paintColor3;
    public int radius;
    public int screenHeight;
    public int screenWidth;
    public int sectorAngle;
    public int sectorCount;
    public int startAngle;
    public int textColor;
    public Paint textPaint;
    public int textSize;

    public final int getSelectedIndex() {
        int i = ((this.startAngle % 360) + 360) % 360;
        this.startAngle = i;
        // onDraw draws sector j from i + j * sectorAngle (half a sector back when the count is not a
        // multiple of 4) and the name at index j - 1 in it; the pointer stands at 270 degrees
        int back = this.sectorCount % 4 != 0 ? this.halfSectorAngle : 0;
        int sector = ((270 - i + back) % 360 + 360) % 360 / this.sectorAngle;
        return (sector + this.sectorCount - 1) % this.sectorCount;
    }

    public final int mapToIndex(int i) {
        if (i < 0 || i > this.sectorCount / 2) {
            return (this.sectorCount / 2) + (this.sectorCount - i);
        }
        return (this.sectorCount / 2) - i;
    }

    public List<Bitmap> getImgs() {
        return this.images;
    }

    public List<String> getNames() {
        return this.names;
    }

    @Override
    public void onDetachedFromWindow() {
        clearAnimation();
        if (getParent() instanceof LuckPanLayout) {
            ((LuckPanLayout) getParent()).getHandler().removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(this.screenWidth, this.screenHeight) - ((((int) ((Resources.getSystem().getDisplayMetrics().density * 38.0f) + 0.5f)) * 2) * 1);
        setMeasuredDimension(min, min);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Paint paint;
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = (getWidth() - paddingLeft) - paddingRight;
        int height = (getHeight() - paddingTop) - paddingBottom;
        this.radius = Math.min(width, height) / 2;
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), width, height);
        int i = this.startAngle;
        if (this.sectorCount % 4 != 0) {
            i -= this.halfSectorAngle;
        }
        // an even number of sectors alternates two colours, an odd number cycles through three
        if (this.sectorCount % 2 == 0) {
            for (int i2 = 0; i2 < this.sectorCount; i2++) {
                if (i2 % 2 == 0) {
                    paint = this.paintColor1;
                } else {
                    paint = this.paintColor2;
                }
                canvas.drawArc(rectF, i, this.sectorAngle, true, paint);
                i += this.sectorAngle;
            }
        } else {
            Paint paint2 = null;
            if (this.sectorCount % 3 == 1) {
                int i3 = 1;
                while (i3 <= this.sectorCount) {
                    if (i3 != this.sectorCount) {
                        int i4 = i3 % 3;
                        paint2 = i4 != 1 ? i4 != 2 ? this.paintColor3 : this.paintColor2 : this.paintColor1;
                    } else {
                        paint2 = this.paintColor2;
                    }
                    canvas.drawArc(rectF, i, this.sectorAngle, true, paint2);
                    i += this.sectorAngle;
                    i3++;
                }
            } else {
                for (int i5 = 1; i5 <= this.sectorCount; i5++) {
                    int i6 = i5 % 3;
                    if (i6 == 1) {
                        paint2 = this.paintColor1;
                    } else if (i6 == 2) {
                        paint2 = this.paintColor2;
                    } else {
                        paint2 = this.paintColor3;
                    }
                    canvas.drawArc(rectF, i, this.sectorAngle, true, paint2);
                    i += this.sectorAngle;
                }
            }
        }
        int start = this.startAngle;
        for (int i7 = 0; i7 < this.images.size(); i7++) {
            int i8 = width / 2;
            int i9 = height / 2;
            float f = this.sectorCount % 4 == 0 ? this.startAngle + this.halfSectorAngle : this.startAngle;
            int i11 = this.radius / 4;
            double radians = (float) Math.toRadians(this.sectorAngle + f);
            double d = (this.radius / 12) + (this.radius / 2);
            float cos = (float) (i8 + (Math.cos(radians) * d));
            float sin = (float) (i9 + (Math.sin(radians) * d));
            float f5 = (i11 * 2) / 3;
            RectF rectF2 = new RectF(cos - f5, sin - f5, cos + f5, sin + f5);
            canvas.drawBitmap(this.images.get(i7), null, rectF2, null);
            this.startAngle += this.sectorAngle;
        }
        for (int i14 = 0; i14 < this.names.size(); i14++) {
            float f6;
            if (this.sectorCount % 4 == 0) {
                f6 = ((this.halfSectorAngle * 3) / 4) + (this.startAngle + this.halfSectorAngle);
            } else {
                f6 = this.startAngle + this.halfSectorAngle;
            }
            String str = this.names.get(i14);
            int i15 = this.radius * 2;
            Path path = new Path();
            path.addArc(rectF, f6, this.sectorAngle);
            float measureText = this.textPaint.measureText(str);
            int i17 = this.sectorCount;
            double d = i15 * 3.141592653589793d;
            double d3 = i17 % 4 == 0 ? d / i17 / 2.0d : (d / i17 / 2.0d) - (measureText / 2.0f);
            canvas.drawTextOnPath(str, path, (float) d3, (i15 / 2) / 6, this.textPaint);
            this.startAngle += this.sectorAngle;
        }
        this.startAngle = start;
    }

    public RotatePan(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paintColor1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintColor2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paintColor3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.color1 = getResources().getColor(R.color.color1);
        this.color2 = getResources().getColor(R.color.color2);
        this.color3 = getResources().getColor(R.color.color3);
        this.textColor = Color.WHITE;
        this.textSize = 16;
        ArrayList arrayList = new ArrayList();
        this.names = arrayList;
        this.images = new ArrayList();
        arrayList.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.names.add(StringDecryptor.decrypt(""));
        this.sectorCount = this.names.size();
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RotatePan);
            this.color1 = obtainStyledAttributes.getColor(0, getResources().getColor(R.color.color1));
            this.color2 = obtainStyledAttributes.getColor(1, getResources().getColor(R.color.color2));
            this.color3 = obtainStyledAttributes.getColor(2, getResources().getColor(R.color.color3));
            this.textColor = obtainStyledAttributes.getColor(3, Color.WHITE);
            this.textSize = obtainStyledAttributes.getInteger(4, 16);
            obtainStyledAttributes.recycle();
        }
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        int i = 360 / this.sectorCount;
        this.startAngle = i;
        this.sectorAngle = i;
        this.halfSectorAngle = i / 2;
        this.paintColor1.setColor(this.color1);
        this.paintColor2.setColor(this.color2);
        this.paintColor3.setColor(this.color3);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize((int) ((this.textSize * Resources.getSystem().getDisplayMetrics().density) + 0.5f));
        setClickable(true);
    }

    public void setImgs(List<Bitmap> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.sectorCount = list.size();
        this.names.clear();
        this.images.clear();
        this.images.addAll(list);
        int i = 360 / this.sectorCount;
        this.startAngle = i;
        this.sectorAngle = i;
        this.halfSectorAngle = i / 2;
        invalidate();
    }

    public void setNames(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.sectorCount = list.size();
        this.images.clear();
        this.names.clear();
        this.names.addAll(list);
        int i = 360 / this.sectorCount;
        this.startAngle = i;
        this.sectorAngle = i;
        this.halfSectorAngle = i / 2;
        invalidate();
    }
}
