/*
 * Seek bar over 0 to 255 that passes each progress change to its picker's setAlphaValue, except
 * changes made by setColor, which only moves it to a colour's alpha.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stands for QuadFlask colorpicker's AlphaSlider (com.flask.colorpicker, not served): a seek bar
 * over the colour's alpha (0 to 255) that sets it on its picker.
 */
public class AlphaSlider extends SeekBar {
    private ColorPickerView colorPicker;
    private boolean showBorder;
    private boolean updating;

    public AlphaSlider(Context context) {
        this(context, null);
    }

    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
        setProgress(255);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!updating && colorPicker != null) {
                    colorPicker.setAlphaValue(progress);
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
        updating = true;
        setProgress(Color.alpha(color));
        updating = false;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
