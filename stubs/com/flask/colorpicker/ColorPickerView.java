/*
 * Keeps one chosen colour in selectedColor, with its hue, saturation, value and alpha held in hsv
 * and alpha, and draws it as a dot wheel with a ring marker at that hue and saturation. Touches on
 * the wheel, slider moves, and text in the linked EditText that Color.parseColor accepts all pass
 * through applyColor. applyColor stores the colour in initialColors[colorSelection] when that
 * index is in range and redraws, and the listeners then get the colour, except after setColor
 * without notify. Slider and touch changes keep hsv as set instead of recomputing it, and
 * updatingEdit stops text the view writes itself from being read back.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import com.flask.colorpicker.Utils;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Stand-in for QuadFlask colorpicker's ColorPickerView (com.flask.colorpicker, not served): a
 * colour wheel that holds the chosen colour. The wheel picks hue and saturation, the lightness and
 * alpha sliders the rest, the hex field may type it; each change is told to the listeners in
 * colorChangedListeners and kept in initialColors[colorSelection].
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    public Integer[] initialColors = new Integer[]{null, null, null, null, null};
    public int colorSelection = 0;
    /** = colorChangedListeners. */
    public ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();

    private int selectedColor = Color.WHITE;
    private final float[] hsv = new float[]{0f, 0f, 1f};
    private int alpha = 255;
    private int density = 10;
    private boolean showBorder;
    private ColorWheelRenderer renderer = new ColorWheelRenderer(WHEEL_TYPE.FLOWER);
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private int colorEditTextColor;
    private boolean colorEditTextColorSet;
    private boolean updatingEdit;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3f);
    }

    public void setColor(int color, boolean notify) {
        applyColor(color, true);
        if (notify) {
            notifyListeners();
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return initialColors;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(selectedColor);
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(selectedColor);
        }
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        if (edit == null) {
            return;
        }
        edit.setVisibility(View.VISIBLE);
        if (colorEditTextColorSet) {
            edit.setTextColor(colorEditTextColor);
        }
        updateEdit();
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (updatingEdit) {
                    return;
                }
                try {
                    int color = Color.parseColor(s.toString());
                    applyColor(color, false);
                    notifyListeners();
                } catch (IllegalArgumentException ignored) {
                    // not a complete colour yet
                }
            }
        });
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        colorEditTextColorSet = true;
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    /** From the lightness slider: value 0 to 1. */
    public void setLightness(float lightness) {
        hsv[2] = lightness;
        applyColor(Color.HSVToColor(alpha, hsv), false, true);
        notifyListeners();
    }

    /** From the alpha slider: 0 to 255. */
    public void setAlphaValue(int alpha) {
        this.alpha = alpha;
        applyColor(Color.HSVToColor(alpha, hsv), false, true);
        notifyListeners();
    }

    private void applyColor(int color, boolean updateEditText) {
        applyColor(color, updateEditText, false);
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
    }

    private void applyColor(int color, boolean updateEditText, boolean keepHsv) {
        selectedColor = color;
        if (!keepHsv) {
            Color.colorToHSV(color, hsv);
            alpha = Color.alpha(color);
        }
        if (initialColors != null && colorSelection >= 0 && colorSelection < initialColors.length) {
            initialColors[colorSelection] = color;
        }
        if (updateEditText || keepHsv) {
            updateEdit();
        }
        invalidate();
    }

    private void updateEdit() {
        if (colorEdit == null) {
            return;
        }
        updatingEdit = true;
        colorEdit.setText(Utils.getHexString(selectedColor, alphaSlider != null));
        updatingEdit = false;
    }

    private void notifyListeners() {
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(selectedColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && height > 0
                ? Math.min(width, height) : width;
        setMeasuredDimension(width, size);
    }

    private float radius() {
        return Math.max(1f, Math.min(getWidth(), getHeight()) / 2f - 8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        renderer.draw(canvas, cx, cy, r, density, hsv[2], alpha, showBorder);
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) (hsv[1] * r * Math.cos(angle));
        float y = cy - (float) (hsv[1] * r * Math.sin(angle));
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, r / density / 2f + 4f, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float[] hs = renderer.hueSaturationAt(event.getX(), event.getY(),
                        getWidth() / 2f, getHeight() / 2f, radius(), density);
                hsv[0] = hs[0];
                hsv[1] = hs[1];
                applyColor(Color.HSVToColor(alpha, hsv), false, true);
                if (lightnessSlider != null) {
                    lightnessSlider.setColor(selectedColor);
                }
                if (alphaSlider != null) {
                    alphaSlider.setColor(selectedColor);
                }
                notifyListeners();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
