package media.playback;

import android.content.DialogInterface;

import com.ralverel.app.ColorPictureActivity;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * The OK button of ColorPictureActivity's colour picker: hands the chosen colour to the screen.
 */
public final class PositiveClickListener implements ColorPickerClickListener {
    public final ColorPictureActivity activity;

    public PositiveClickListener(ColorPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        ColorPictureActivity.applyPickedColor(activity, dialog, selectedColor, allColors);
    }
}
