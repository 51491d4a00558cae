package ui;

import com.ralverel.app.fragment.Txdq5Fragment;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import refresh.RefreshEvent;

/** The refresh listener of Txdq5Fragment's list: a pull (or autoRefresh) reloads the first page. */
public final class ShowEditDialogListener implements OnRefreshListener {
    public final Txdq5Fragment fragment;

    public ShowEditDialogListener(Txdq5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshEvent refreshLayout) {
        Txdq5Fragment.refresh(fragment, refreshLayout);
    }
}
