/*
 * Routes a view click to MainActivity by kind, calling openSearch for kind 0 and openCollect for
 * any other value, with the stored activity and the clicked view passed through.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity.openSearch(activity, view);
                break;
            default:
                MainActivity.openCollect(activity, view);
        }
    }
}
