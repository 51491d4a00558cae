/*
 * Sends a long click on a list item to a static handler on one of three adapter classes, passing
 * the adapter, the item position and the clicked view. The handler's boolean is returned as is, so
 * whether the long click counts as consumed is decided there.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RandomActivity;

/**
 * Long-click listener for RecyclerView adapters.
 */
@SuppressWarnings("unused")
public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    /**
     * Captured when the listener is built, so a click reports the position at binding time rather
     * than a value looked up on click.
     */
    public final int position;
    // Selects which adapter's handler onLongClick dispatches to.
    public final int adapterIndex;

    public AdapterLongClickListener(AbbreviatedActivity.Recyclerview1Adapter adapter, int position) { adapterIndex = 0; this.adapter = adapter; this.position = position; }
    public AdapterLongClickListener(QqVoiceActivity.Recyclerview1Adapter adapter, int position) { adapterIndex = 1; this.adapter = adapter; this.position = position; }
    public AdapterLongClickListener(RandomActivity.Recyclerview1Adapter adapter, int position) { adapterIndex = 2; this.adapter = adapter; this.position = position; }

    @Override
    public boolean onLongClick(View v) {
        switch (adapterIndex) {
            case 0: return AbbreviatedActivity.Recyclerview1Adapter.onItemLongClick((AbbreviatedActivity.Recyclerview1Adapter) adapter, position, v);
            case 1: return QqVoiceActivity.Recyclerview1Adapter.onItemLongClick((QqVoiceActivity.Recyclerview1Adapter) adapter, position, v);
            // Reached only with index 2, since the constructors assign just 0, 1 or 2.
            default: return RandomActivity.Recyclerview1Adapter.onItemLongClick((RandomActivity.Recyclerview1Adapter) adapter, position, v);
        }
    }
}
