/*
 * Sets a MessageBuilder's toolbar title from a string resource id when a toolbar is present. It
 * then returns a new empty StringBuilder either way.
 */
package app.listeners;

import message.MessageBuilder;
import message.ToolbarHolder;

public final class ToolbarTitleUtil {


    public static StringBuilder applyTitleResource(MessageBuilder messagebuilder, int titleResourceId) {

        ToolbarHolder toolbarholder = messagebuilder.toolbar;
        if (toolbarholder != null) {
            toolbarholder.setTitle(titleResourceId);
        }

        return new StringBuilder();
    }
}
