package com.flask.colorpicker;

/**
 * Stands for QuadFlask colorpicker's Utils (com.flask.colorpicker, not served).
 */
public final class Utils {
    /** "#AARRGGBB" with alpha, "#RRGGBB" without, upper case. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", 0xFFFFFF & color);
    }
}
