/*
 * Passes a toggle group's checked event, with the group, button id and checked state, to
 * FontSizeActivity.onSizeChecked or LedActivity.onToggleChecked. The constructor used sets kind,
 * and onButtonChecked casts the activity field, stored as Object, back to the matching activity
 * type.
 */
package app.listeners;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.LedActivity;

public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;
    public final Object activity;

    public ToggleGroupListener(FontSizeActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    public ToggleGroupListener(LedActivity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (kind) {
            case 0:
                FontSizeActivity.onSizeChecked((FontSizeActivity) activity, group, checkedId, isChecked);
                break;
            default:
                LedActivity.onToggleChecked((LedActivity) activity, group, checkedId, isChecked);
        }
    }
}
