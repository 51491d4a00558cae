package pickerbuilder;

import com.flask.colorpicker.ColorPickerView;

import pickerrenderer.ColorRenderer;

/**
 * Stands for QuadFlask colorpicker's ColorWheelRendererBuilder (com.flask.colorpicker, not served).
 */
public final class RendererFactory {
    public static ColorRenderer create(ColorPickerView.WHEEL_TYPE type) {
        return new ColorRenderer(type);
    }
}
