package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stands for QuadFlask colorpicker's ColorPickerClickListener (com.flask.colorpicker, not served):
 * the dialog button that takes the chosen colour.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
