package com.scwang.smartrefresh.layout.listener;

import refresh.RefreshEvent;

/**
 * Stands for SmartRefreshLayout 1.x's {@code OnLoadMoreListener} (not served): called with the layout when the
 * list has been scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshEvent refreshLayout);
}
