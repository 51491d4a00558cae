/*
 * Splits the QqVoiceActivity send and save actions by a code given at construction: 0 sends, and
 * any other value saves. Each static handler receives the activity and the clicked view.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.QqVoiceActivity;

public final class QqVoiceSecondClickListener implements View.OnClickListener {

    public final int type;
    public final QqVoiceActivity activity;

    public QqVoiceSecondClickListener(QqVoiceActivity activity, int items) {
        type = items;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                QqVoiceActivity.onSendClick(activity, view);
                return;
            default:

                QqVoiceActivity.onSaveClick(activity, view);
        }
    }
}
