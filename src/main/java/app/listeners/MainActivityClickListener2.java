/*
 * Dispatches MainActivity clicks to its menu, settings or home handler based on an action chosen
 * at construction.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.MainActivity;

public final class MainActivityClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainActivityClickListener2(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the menu and 1 opens settings; any other value, negative ones included, goes to
        // home.
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                MainActivity.onHomeClick(this.activity, view);
            } else {
                MainActivity.onSettingsClick(this.activity, view);
            }
        } else {
            MainActivity.onMenuClick(this.activity, view);
        }
    }
}
