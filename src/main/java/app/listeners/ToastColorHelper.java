/*
 * Sets the message's background to the colour resource colorRes, resolved through the context, and
 * then shows the message.
 */
package app.listeners;

import android.content.Context;

import message.MessageBuilder;

public final class ToastColorHelper {
    public static void applySnackbarColor(Context context, int colorRes, MessageBuilder snackbar) {
        snackbar.setBackgroundColor(context.getResources().getColor(colorRes));
        snackbar.show();
    }
}
