/*
 * Builds a top banner from the message_banner layout. A factory method inflates a ToolbarHolder,
 * the setters fill its title, text and colour and return the builder for chaining, and show() adds
 * the banner to the window's decor view on the UI thread and removes it after DURATION.
 */
package message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zyl.lyzyl.R;

/**
 * Top banner: a title and a message on the colour given, laid over the activity's window for a few
 * seconds. Showing a new banner removes the one before it.
 */
public class MessageBuilder {

    /** How long a banner stays, in milliseconds. */
    private static final long DURATION = 3000;

    private final Activity activity;
    public ToolbarHolder toolbar;

    /**
     * The layout is inflated with the decor view as parent, so its root gets that parent's layout
     * params, but it is not attached. The root must be a ToolbarHolder, or the cast throws
     * ClassCastException.
     */
    private MessageBuilder(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        toolbar = (ToolbarHolder) LayoutInflater.from(activity).inflate(R.layout.message_banner, decor, false);
    }

    public static MessageBuilder create(Activity activity) {
        return new MessageBuilder(activity);
    }

    /**
     * with, from and make all call create, so each call makes a new builder with a new banner.
     */
    public static MessageBuilder with(Activity activity) {
        return create(activity);
    }

    public static MessageBuilder from(Activity activity) {
        return create(activity);
    }

    public static MessageBuilder make(Activity activity) {
        return create(activity);
    }

    public MessageBuilder setTitle(int titleRes) {
        toolbar.setTitle(titleRes);
        return this;
    }

    public MessageBuilder setText(int textRes) {
        toolbar.setText(textRes);
        return this;
    }

    public MessageBuilder setText(CharSequence text) {
        toolbar.setText(text);
        return this;
    }

    public MessageBuilder setMessage(int textRes) {
        return setText(textRes);
    }

    public MessageBuilder setMessage(CharSequence text) {
        return setText(text);
    }

    public MessageBuilder setMessageRes(int textRes) {
        return setText(textRes);
    }

    public MessageBuilder setMessageText(CharSequence text) {
        return setText(text);
    }

    public MessageBuilder setBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
        return this;
    }

    public MessageBuilder setColor(int color) {
        return setBackgroundColor(color);
    }

    public void show() {
        activity.runOnUiThread(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // The loop counts down, so removing a child does not shift the children still to be
            // visited. Every ToolbarHolder is removed, this builder's own included, so addView
            // below finds the banner without a parent.
            for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                View child = decor.getChildAt(i);
                if (child instanceof ToolbarHolder) {
                    decor.removeView(child);
                }
            }
            decor.addView(toolbar);
            toolbar.postDelayed(() -> {
                // Removal is skipped when a newer banner has already taken this one off the decor
                // view.
                if (toolbar.getParent() == decor) {
                    decor.removeView(toolbar);
                }
            }, DURATION);
        });
    }
}
