/*
 * Long-click listener that never consumes the event. FIRST and SECOND are shared instances, and
 * the constructor discards its argument, so the two behave the same.
 */
package app.home.handlers;

import android.view.View;

public final class IndexedNoOpLongClickListener implements View.OnLongClickListener {

    public static final IndexedNoOpLongClickListener FIRST = new IndexedNoOpLongClickListener(0);
    public static final IndexedNoOpLongClickListener SECOND = new IndexedNoOpLongClickListener(1);

    public IndexedNoOpLongClickListener(int i) {
    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
