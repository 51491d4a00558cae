/*
 * Routes a click to one of three static Home2Fragment toggle methods, passing the stored fragment
 * and the clicked view. The action id, fixed at construction, picks which method runs.
 */
package app.home.handlers;

import android.view.View;

import com.ralverel.app.fragment.Home2Fragment;

public final class Home2ClickHandler implements View.OnClickListener {

    public final int actionId;
    public final Home2Fragment fragment;

    public Home2ClickHandler(Home2Fragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Home2Fragment.toggleFlow1(this.fragment, view);
                break;
            case 1:
                Home2Fragment.toggleFlow4(this.fragment, view);
                break;
            // Any id other than 0 or 1, including a negative one, lands here and runs toggleFlow7.
            default:
                Home2Fragment.toggleFlow7(this.fragment, view);
                break;
        }
    }
}
