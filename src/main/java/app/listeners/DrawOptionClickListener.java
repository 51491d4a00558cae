/*
 * Click listener for DrawActivity's stroke options. Kind 0 calls redoStroke and any other value
 * calls clearCanvas, with the stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.DrawActivity;

public final class DrawOptionClickListener implements View.OnClickListener {
    /**
     * No range check is made; only 0 has its own branch.
     */
    public final int kind;
    public final DrawActivity activity;

    public DrawOptionClickListener(DrawActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DrawActivity.redoStroke(this.activity, view);
                return;
            default:
                DrawActivity.clearCanvas(this.activity, view);
                return;
        }
    }
}
