/*
 * Shared, stateless long-click listener that always returns false, so long presses are never
 * consumed.
 */
package app.home.handlers;

import android.view.View;

public final class SingletonNoOpLongClickListener implements View.OnLongClickListener {
    public static final SingletonNoOpLongClickListener INSTANCE = new SingletonNoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
