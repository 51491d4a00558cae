/*
 * Long-click listener whose onLongClick always returns false, which leaves every long press
 * unconsumed.
 */
package app.home.handlers;

import android.view.View;

/**
 * Another ignored-index listener; FIRST and SECOND act the same.
 */
public final class ThirdIndexedNoOpLongClickListener implements View.OnLongClickListener {

    public static final ThirdIndexedNoOpLongClickListener FIRST = new ThirdIndexedNoOpLongClickListener(0);
    public static final ThirdIndexedNoOpLongClickListener SECOND = new ThirdIndexedNoOpLongClickListener(1);

    /**
     * The int is neither stored nor read.
     */
    public ThirdIndexedNoOpLongClickListener(int i) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
