/*
 * Click listener for DrawActivity's tools. Kind 0 calls undoStroke and any other value calls
 * selectEraseMode, with the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DrawActivity;

public final class DrawToolClickListener implements View.OnClickListener {
    /**
     * No range check is made; only 0 has its own branch.
     */
    public final int kind;
    public final DrawActivity activity;

    public DrawToolClickListener(DrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrawActivity.undoStroke(this.activity, view);
                return;
            default:
                DrawActivity.selectEraseMode(this.activity, view);
                return;
        }
    }
}
