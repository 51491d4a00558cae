/*
 * Long-click listener whose onLongClick always returns false, so the long press is left
 * unconsumed. The constructor ignores its int, so the shared FIRST and SECOND instances are
 * interchangeable.
 */
package app.home.handlers;

import android.view.View;

public final class SecondIndexedNoOpLongClickListener implements View.OnLongClickListener {

    public static final SecondIndexedNoOpLongClickListener FIRST = new SecondIndexedNoOpLongClickListener(0);
    public static final SecondIndexedNoOpLongClickListener SECOND = new SecondIndexedNoOpLongClickListener(1);

    public SecondIndexedNoOpLongClickListener(int i) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
