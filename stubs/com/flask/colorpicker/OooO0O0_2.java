package com.flask.colorpicker;

/**
 * QuadFlask colorpicker (com.flask.colorpicker, not served) under its obfuscated names:
 * OooO0O0_3 is ColorPickerView.WHEEL_TYPE and OooO0oO its FLOWER value.
 */
public final class OooO0O0_2 {
    public static final class OooO0O0_3 {
        public static final ColorPickerView.WHEEL_TYPE OooO0oO = ColorPickerView.WHEEL_TYPE.FLOWER;
    }
}
