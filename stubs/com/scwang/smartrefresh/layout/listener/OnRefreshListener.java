package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands for SmartRefreshLayout 1.x's {@code OnRefreshListener} (not served): called with the layout when a
 * refresh starts (SmartRefreshLayout.autoRefresh()).
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
