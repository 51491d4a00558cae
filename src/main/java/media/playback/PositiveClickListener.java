package media.playback;

import android.content.DialogInterface;

import com.ralverel.app.ColorPictureActivity;

import pickerbuilder.ColorSelectedListener;

/**
 * The OK button of ColorPictureActivity's colour picker: hands the chosen colour to the screen.
 */
public final class PositiveClickListener implements ColorSelectedListener {
    public final ColorPictureActivity activity;

    public PositiveClickListener(ColorPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ColorPictureActivity.applyPickedColor(activity, dialog, selectedColor, allColors);
    }
}
