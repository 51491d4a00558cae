/*
 * Forwards a click to one of two static SpecialTextActivity handlers: kind 0 calls onBackClick,
 * and any other kind, not just 1, calls onCopyClick.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.SpecialTextActivity;

public final class SpecialTextClickListener implements View.OnClickListener {
    public final int kind;
    public final SpecialTextActivity activity;

    public SpecialTextClickListener(SpecialTextActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: SpecialTextActivity.onBackClick(activity, v); return;
            default: SpecialTextActivity.onCopyClick(activity, v);
        }
    }
}
