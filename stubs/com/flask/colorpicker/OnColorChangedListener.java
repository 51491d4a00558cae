package com.flask.colorpicker;

/**
 * Stands for QuadFlask colorpicker's OnColorChangedListener (com.flask.colorpicker, not served):
 * told the picker's colour each time it changes.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
