package app.callbacks;

/**
 * A colour-picker listener (callback.IntCallback) whose implementers take the colour in apply(int).
 */
public interface IntCallback extends callback.IntCallback {
    void apply(int value);

    @Override
    default void onColorChanged(int color) {
        apply(color);
    }
}
