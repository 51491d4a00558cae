/*
 * Routes a click to one of three static Home2Fragment toggle methods, passing the stored fragment
 * and the clicked view. The action id set at construction selects toggleFlow2, toggleFlow5 or
 * toggleFlow8.
 */
package app.home.handlers;

import android.view.View;

import com.ralverel.app.fragment.Home2Fragment;

public final class Home2TertiaryClickHandler implements View.OnClickListener {
    public final int actionId;
    public final Home2Fragment fragment;

    public Home2TertiaryClickHandler(Home2Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Home2Fragment.toggleFlow2(this.fragment, view);
                break;
            case 1:
                Home2Fragment.toggleFlow5(this.fragment, view);
                break;
            // Any id other than 0 or 1, negatives included, runs toggleFlow8.
            default:
                Home2Fragment.toggleFlow8(this.fragment, view);
                break;
        }
    }
}
