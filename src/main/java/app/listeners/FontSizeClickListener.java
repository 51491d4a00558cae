/*
 * Forwards a click to one of two FontSizeActivity actions chosen when the listener is built: code
 * 0 goes back, and any other code resets the font size.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.FontSizeActivity;

public final class FontSizeClickListener implements View.OnClickListener {

    public final int type;
    public final FontSizeActivity activity;

    public FontSizeClickListener(FontSizeActivity activity, int activitytype) {
        type = activitytype;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                FontSizeActivity.goBack(activity, view);
                return;
            default:

                FontSizeActivity.resetFontSize(activity, view);
                return;
        }
    }
}
