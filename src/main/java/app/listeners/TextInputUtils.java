/*
 * True only for zero-length text, so a field that holds only spaces counts as filled.
 */
package app.listeners;

import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputUtils {
    public static boolean isTextEmpty(TextInputEditText input) {
        return TextUtils.isEmpty(input.getText().toString());
    }
}
