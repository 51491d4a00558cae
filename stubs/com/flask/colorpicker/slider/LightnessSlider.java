/*
 * Seek bar of 1000 steps that passes progress divided by 1000 to its picker's setLightness, so 500
 * gives 0.5; setColor moves it to a colour's HSV value without calling back.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stands for QuadFlask colorpicker's LightnessSlider (com.flask.colorpicker, not served): a seek
 * bar over the colour's lightness (HSV value) that sets it on its picker.
 */
public class LightnessSlider extends SeekBar {
    private static final int STEPS = 1000;
    private ColorPickerView colorPicker;
    private boolean showBorder;
    private boolean updating;

    public LightnessSlider(Context context) {
        this(context, null);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setProgress(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!updating && colorPicker != null) {
                    colorPicker.setLightness(progress / (float) STEPS);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        updating = true;
        setProgress(Math.round(hsv[2] * STEPS));
        updating = false;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
