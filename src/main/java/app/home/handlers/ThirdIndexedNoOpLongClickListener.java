package app.home.handlers;

import android.view.View;

/**
 * Another ignored-index listener; ZERO_INSTANCE and ONE_INSTANCE act the same.
 */
public final class ThirdIndexedNoOpLongClickListener implements View.OnLongClickListener {

    public static final ThirdIndexedNoOpLongClickListener ZERO_INSTANCE = new ThirdIndexedNoOpLongClickListener(0);
    public static final ThirdIndexedNoOpLongClickListener ONE_INSTANCE = new ThirdIndexedNoOpLongClickListener(1);

    public ThirdIndexedNoOpLongClickListener(int i) {
    }

    @Override
    public final boolean onLongClick(View view) {
        // Always false, so the event propagates.
        return false;
    }
}
