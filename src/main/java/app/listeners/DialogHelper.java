package app.listeners;

import android.app.Activity;

import message.ToolbarHolder;
import message.MessageBuilder;

/**
 * Helper for creating message dialogs.
 */
public final class DialogHelper {

    /**
     * Create a dialog builder with title and content text.
     */
    public static MessageBuilder createDialog(Activity activity, int titleRes, int textRes) {
        // The builder is returned to the caller, which still has to show it.
        MessageBuilder builder = MessageBuilder.create(activity);
        ToolbarHolder toolbar = builder.toolbar;
        // A null toolbar skips the title and text without error, leaving the dialog without them.
        if (toolbar != null) toolbar.setTitle(titleRes);
        // The toolbar field is read again and checked for null on its own, so the text is set only
        // when the field is non-null at that point.
        ToolbarHolder toolbarForText = builder.toolbar;
        if (toolbarForText != null) toolbarForText.setText(textRes);
        return builder;
    }
}
