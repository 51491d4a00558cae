package common;

import android.view.View;

import com.ralverel.app.FontSizeActivity;

/**
 * Type 0 (the permission button) requests the settings permission; any other value applies the
 * custom font size.
 */
public final class FontSizeActionListener implements View.OnClickListener {

    public final int type;
    public final FontSizeActivity activity;

    public FontSizeActionListener(FontSizeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                FontSizeActivity.requestPermission(activity, view);
                return;
            default:
                FontSizeActivity.applyCustomFontSize(activity, view);
                return;
        }
    }
}
