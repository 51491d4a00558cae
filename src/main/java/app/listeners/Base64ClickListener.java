/*
 * Click listener for the Base64 screen that picks one of two actions by an integer kind the caller
 * supplies. Kind 0 calls navigateBack and any other value calls copyToClipboard, each with the
 * stored activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.Base64Activity;

public final class Base64ClickListener implements View.OnClickListener {
    public final int kind;
    public final Base64Activity activity;

    public Base64ClickListener(Base64Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Base64Activity.navigateBack(this.activity, view);
                return;
            default:
                Base64Activity.copyToClipboard(this.activity, view);
                return;
        }
    }
}
