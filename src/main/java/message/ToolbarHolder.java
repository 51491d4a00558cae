package message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zyl.lyzyl.R;

/**
 * The banner view that a MessageBuilder shows at the top of the activity: a title line and a text line
 * on a coloured ground.
 */
public class ToolbarHolder extends LinearLayout {

    public ToolbarHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(int titleRes) {
        setTitle(getContext().getString(titleRes));
    }

    public void setTitle(CharSequence title) {
        TextView titleView = findViewById(R.id.banner_title);
        titleView.setText(title);
    }

    public void setText(int textRes) {
        setText(getContext().getString(textRes));
    }

    public void setText(CharSequence text) {
        TextView textView = findViewById(R.id.banner_text);
        textView.setText(text);
    }
}
