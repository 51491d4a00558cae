/*
 * Click listener for DrawActivity with a kind the caller chooses. Kind 0 calls goBack and any
 * other value calls selectDrawMode, passing the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DrawActivity;

public final class DrawClickListener implements View.OnClickListener {
    /**
     * No range check is made; only 0 has its own branch.
     */
    public final int kind;
    public final DrawActivity activity;

    public DrawClickListener(DrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrawActivity.goBack(this.activity, view);
                return;
            default:
                DrawActivity.selectDrawMode(this.activity, view);
                return;
        }
    }
}
