package app.refresh;

import refresh.RefreshEvent;

/**
 * Stands for SmartRefreshLayout 1.x's {@code OnRefreshListener} (not served): called with the layout when a
 * refresh starts (SmartRefreshLayout.autoRefresh()).
 */
public interface RootHelper {
    void onOptionSelected(RefreshEvent refreshLayout);
}
