/*
 * Builds a color picker dialog around a vertical layout holding a color wheel, a lightness slider
 * and an optional alpha slider and hex field. The constructor creates the builder, container and
 * wheel. The setters and public flags then adjust presets, renderer and the positive button.
 * buildDialog reads that state, adds its views to the container and creates the dialog. Preset
 * slots are read from zero up to the first null.
 */
package app.color;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.Utils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;

import com.flask.colorpicker.ColorPickerView;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerDialog {
    public LightnessSlider lightnessSlider;
    public AlertDialog.Builder builder;
    public ColorPickerView colorPicker;
    public AlphaSlider alphaSlider;
    public LinearLayout container;
    public EditText hexEdit;

    /**
     * Both flags are read only inside buildDialog, so set them before calling it.
     */
    public boolean showAlpha = true;
    public boolean showHex = false;

    public int sliderMargin = 0;
    public int marginTop = 0;

    //预定义的颜色
    public Integer[] presets = new Integer[]{null, null, null, null, null};

    public ColorPickerDialog(Context context) {
        sliderMargin = getDimenPixels(context, R.dimen.default_slider_margin);
        marginTop = getDimenPixels(context, R.dimen.default_margin_top);

        builder = new MaterialAlertDialogBuilder(context, 0);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setPadding(sliderMargin, marginTop, sliderMargin, 0);

        // Zero height with weight one lets the wheel take whatever vertical space the container
        // has left after the sliders.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        layoutParams.weight = 1;

        colorPicker = new ColorPickerView(context);
        container.addView(colorPicker, layoutParams);
        builder.setView(container);
    }

    /**
     * 读取尺寸资源并四舍五入为像素
     */
    public static int getDimenPixels(
            Context context, int resourceId) {
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel, for example
        // 10.6 becomes 11 and 10.4 becomes 10.
        return (int) (context.getResources().getDimension(resourceId) + 0.5f);
    }

    /**
     * 获取当前选定颜色
     */
    public final int getSelectedColor(Integer[] presets) {
        // The index comes from getSelectedIndex, which starts at zero, and white is returned only
        // when that index is null.
        Integer index = getSelectedIndex(presets);

        if (index == null) {
            return Color.WHITE;
        } else {
            return presets[index];
        }
    }

    /**
     * 选定颜色的索引
     */
    public final Integer getSelectedIndex(Integer[] presets) {
        // Walks the presets up to the first null and keeps (i + 1) / 2 for the last non-null slot
        // i, so one filled slot gives 0, three give 1 and all five give 2; an empty first slot
        // leaves 0.
        Integer index = 0;
        for (int i = 0; i < presets.length; i++) {
            if (presets[i] == null) {
                break;
            }
            index = (i + 1) / 2;
        }

        return index;
    }

    public AlertDialog buildDialog() {
        Context context = builder.getContext();

        // The picker gets the full preset array and the computed index, and it starts at that
        // preset, or at white when the slot is null.
        int selectedIndex = getSelectedIndex(presets);
        colorPicker.initialColors = presets;
        colorPicker.colorSelection = selectedIndex;
        Integer initialColor = presets[selectedIndex];
        colorPicker.setColor(initialColor == null ? Color.WHITE : initialColor, true);
        colorPicker.setShowBorder(true);
        //lightness slider
        LinearLayout.LayoutParams seekBarLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getDimenPixels(context, R.dimen.default_slider_height));

        // Each call appends a new slider to the same container, below the wheel added in the
        // constructor.
        lightnessSlider = new LightnessSlider(context);
        lightnessSlider.setLayoutParams(seekBarLayoutParams);

        container.addView(lightnessSlider);
        // The slider is attached to the picker and then set to the preset color from
        // getSelectedColor.
        colorPicker.setLightnessSlider(lightnessSlider);
        lightnessSlider.setColor(getSelectedColor(presets));
        lightnessSlider.setShowBorder(true);

        //alpha slider
        if (showAlpha) {
            seekBarLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getDimenPixels(context, R.dimen.default_slider_height));

            alphaSlider = new AlphaSlider(context);
            alphaSlider.setLayoutParams(seekBarLayoutParams);

            container.addView(alphaSlider);
            colorPicker.setAlphaSlider(alphaSlider);
            alphaSlider.setColor(getSelectedColor(presets));
            alphaSlider.setShowBorder(true);
        }

        if (showHex) {
            seekBarLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            seekBarLayoutParams.setMargins(
                    UiUtils.dpToPx(context, 0),
                    UiUtils.dpToPx(context, 8),
                    UiUtils.dpToPx(context, 0),
                    UiUtils.dpToPx(context, 8));

            View findTextIeditLayout = View.inflate(context, R.layout.color_edit, null);
            TextInputLayout textInputLayout = findTextIeditLayout.findViewById(R.id.textInputLayout);
            hexEdit = findTextIeditLayout.findViewById(R.id.textInputEditText);
            hexEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            hexEdit.setSingleLine();

            hexEdit.setVisibility(View.GONE);


            // The length limit is nine characters when alpha is shown and seven otherwise, and the
            // same showAlpha flag is passed to Utils.getHexString for the initial text.
            int hexDigits = showAlpha ? 9 : 7;
            hexEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(hexDigits)});

            // The TextInputLayout from the inflated layout is what gets added to the container,
            // with 8 dp margins above and below.
            container.addView(textInputLayout, seekBarLayoutParams);

            hexEdit.setText(Utils.getHexString(getSelectedColor(presets), showAlpha));
            colorPicker.setColorEdit(hexEdit);
        }
        return builder.create();
    }


    public ColorPickerDialog setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Colors are read from the picker at click time, so they reflect the user's final
                // choice.
                listener.onClick(dialogInterface,
                        colorPicker.getSelectedColor(), colorPicker.getAllColors());
            }
        });
        return this;
    }

    /**
     * 初始颜色
     */
    public ColorPickerDialog setInitialColor(int initialColor) {
        // Only slot zero is written; with the other slots still null, getSelectedIndex returns 0,
        // so this becomes the picker's starting color.
        this.presets[0] = initialColor;
        return this;
    }

    /**
     * 色彩渲染
     */
    public ColorPickerDialog setRenderer(final ColorPickerView.WHEEL_TYPE rendererType) {
        ColorWheelRenderer colorRenderer = ColorWheelRendererBuilder.getRenderer(rendererType);
        colorPicker.setRenderer(colorRenderer);

        return this;
    }
}
