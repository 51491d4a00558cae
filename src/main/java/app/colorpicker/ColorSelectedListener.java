package app.colorpicker;

import android.content.DialogInterface;

/**
 * The colour dialog's button listener (pickerbuilder.ColorSelectedListener) whose implementers take
 * the chosen colours in onItemsChosen.
 */
public interface ColorSelectedListener extends pickerbuilder.ColorSelectedListener {
    void onItemsChosen(DialogInterface dialog, int selectedColor, Integer[] allColors);

    @Override
    default void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        onItemsChosen(dialog, selectedColor, allColors);
    }
}
