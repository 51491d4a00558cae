package ui;

import com.ralverel.app.fragment.Txdq5Fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** The refresh listener of Txdq5Fragment's list: a pull (or autoRefresh) reloads the first page. */
public final class Txdq5RefreshListener implements OnRefreshListener {
    public final Txdq5Fragment fragment;

    public Txdq5RefreshListener(Txdq5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Txdq5Fragment.refresh(fragment, refreshLayout);
    }
}
