/*
 * Forwards a click to one of two static QRCodeActivity handlers: kind 0 calls onPickImageClicked,
 * and any other kind falls through to onForegroundColorClicked.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.QRCodeActivity;

public final class QrClickListener implements View.OnClickListener {
    public final int kind;
    public final QRCodeActivity activity;

    public QrClickListener(QRCodeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: QRCodeActivity.onPickImageClicked(activity, v); return;
            default: QRCodeActivity.onForegroundColorClicked(activity, v);
        }
    }
}
