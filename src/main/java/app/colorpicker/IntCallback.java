package app.colorpicker;

/**
 * A colour-picker listener (callback.IntCallback) whose implementers take the colour in accept(int).
 */
public interface IntCallback extends callback.IntCallback {
    void accept(int value);

    @Override
    default void onColorChanged(int color) {
        accept(color);
    }
}
