package ui;

import com.ralverel.app.fragment.Txdq5Fragment;

import app.refresh.RootHelper;
import refresh.RefreshEvent;

/** The refresh listener of Txdq5Fragment's list: a pull (or autoRefresh) reloads the first page. */
public final class ShowEditDialogListener implements RootHelper {
    public final Txdq5Fragment fragment;

    public ShowEditDialogListener(Txdq5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(RefreshEvent refreshLayout) {
        Txdq5Fragment.refresh(fragment, refreshLayout);
    }
}
