/*
 * Routes a MorseCodeActivity button click to its encode or decode handler, based on an action
 * chosen at construction.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.MorseCodeActivity;

public final class MorseCodeClickListener implements View.OnClickListener {
    public final MorseCodeActivity activity;
    public final int action;

    public MorseCodeClickListener(MorseCodeActivity morseCodeActivity, int action) {
        this.action = action;
        this.activity = morseCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects encode; every other value, negatives included, selects decode.
        int action = this.action;
        if (action != 0) {
            MorseCodeActivity.onDecodeClick(this.activity, view);
        } else {
            MorseCodeActivity.onEncodeClick(this.activity, view);
        }
    }
}
