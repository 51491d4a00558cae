package app.callbacks;

/**
 * A colour-picker listener (com.flask.colorpicker.OnColorChangedListener) whose implementers take the colour in apply(int).
 */
public interface IntCallback extends com.flask.colorpicker.OnColorChangedListener {
    void apply(int value);

    @Override
    default void onColorChanged(int color) {
        apply(color);
    }
}
