package com.scwang.smartrefresh.layout.api;

/**
 * Stands for SmartRefreshLayout 1.x's {@code com.scwang.smartrefresh.layout.api.RefreshLayout} (not served), the
 * layout as its refresh and load-more listeners receive it. No member of it is called.
 */
public interface RefreshLayout {
}
