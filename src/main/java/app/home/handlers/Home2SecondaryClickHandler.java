/*
 * Routes a click to toggleFlow3 or toggleFlow6 on Home2Fragment, passing the stored fragment and
 * the clicked view. The choice depends on the action id given at construction.
 */
package app.home.handlers;

import android.view.View;

import com.ralverel.app.fragment.Home2Fragment;

public final class Home2SecondaryClickHandler implements View.OnClickListener {
    public final int actionId;
    public final Home2Fragment fragment;

    public Home2SecondaryClickHandler(Home2Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Home2Fragment.toggleFlow3(this.fragment, view);
                break;
            // Every id except 0 takes this branch.
            default:
                Home2Fragment.toggleFlow6(this.fragment, view);
                break;
        }
    }
}
