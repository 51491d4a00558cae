/*
 * Chooses between two QRCodeActivity click actions by a code set at construction: 0 handles back,
 * and any other value runs the background colour action. Both get the activity and the clicked
 * view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.QRCodeActivity;

public final class QrCodeClickListener implements View.OnClickListener {

    public final int type;
    public final QRCodeActivity activity;

    public QrCodeClickListener(QRCodeActivity activity, int position) {
        type = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                QRCodeActivity.onBackClicked(activity, view);
                return;
            default:

                QRCodeActivity.onBackgroundColorClicked(activity, view);
                return;
        }
    }
}
