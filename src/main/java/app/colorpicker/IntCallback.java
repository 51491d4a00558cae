package app.colorpicker;

/**
 * A colour-picker listener (com.flask.colorpicker.OnColorChangedListener) whose implementers take the colour in accept(int).
 */
public interface IntCallback extends com.flask.colorpicker.OnColorChangedListener {
    void accept(int value);

    @Override
    default void onColorChanged(int color) {
        accept(color);
    }
}
