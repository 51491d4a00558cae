/*
 * Forwards a click to one of two static PictureTextActivity handlers chosen by the kind passed in:
 * 0 calls onColorClick, and every other value calls onAddTextClick.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.PictureTextActivity;

public final class PictureTextClickListener implements View.OnClickListener {
    public final int kind;
    public final PictureTextActivity activity;

    public PictureTextClickListener(PictureTextActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: PictureTextActivity.onColorClick(activity, v); return;
            default: PictureTextActivity.onAddTextClick(activity, v);
        }
    }
}
