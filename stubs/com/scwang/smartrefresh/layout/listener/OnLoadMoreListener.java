package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands for SmartRefreshLayout 1.x's {@code OnLoadMoreListener} (not served): called with the layout when the
 * list has been scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
