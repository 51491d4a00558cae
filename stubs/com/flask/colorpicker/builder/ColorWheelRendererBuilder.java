package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

/**
 * Stands for QuadFlask colorpicker's ColorWheelRendererBuilder (com.flask.colorpicker, not served).
 */
public final class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        return new ColorWheelRenderer(type);
    }
}
