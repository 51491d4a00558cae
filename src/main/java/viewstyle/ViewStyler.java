package viewstyle;

import android.graphics.Color;
import android.widget.TextView;

import app.listeners.StringDecryptor;

/** Marks the chosen entry of the player's speed and scale drawers: its text takes the hidden colour. */
public final class ViewStyler {

    private ViewStyler() {
    }

    public static void apply(String colour, TextView textView) {
        textView.setTextColor(Color.parseColor(StringDecryptor.decrypt(colour)));
    }
}
