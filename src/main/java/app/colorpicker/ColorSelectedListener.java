package app.colorpicker;

import android.content.DialogInterface;

/**
 * The colour dialog's button listener (com.flask.colorpicker.builder.ColorPickerClickListener) whose implementers take
 * the chosen colours in onItemsChosen.
 */
public interface ColorSelectedListener extends com.flask.colorpicker.builder.ColorPickerClickListener {
    void onItemsChosen(DialogInterface dialog, int selectedColor, Integer[] allColors);

    @Override
    default void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        onItemsChosen(dialog, selectedColor, allColors);
    }
}
