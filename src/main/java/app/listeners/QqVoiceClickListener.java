/*
 * Routes three QqVoiceActivity actions through one listener class: code 0 navigates, code 1
 * records, and any other code plays. The code is fixed at construction, and the activity goes
 * unchanged to the static handler.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.QqVoiceActivity;

public final class QqVoiceClickListener implements View.OnClickListener {

    public final int type;
    public final QqVoiceActivity activity;

    public QqVoiceClickListener(QqVoiceActivity activity, int position) {
        type = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                QqVoiceActivity.onNavigationClick(activity, view);
                return;
            case 1:

                QqVoiceActivity.onRecordClick(activity, view);
                return;
            default:

                QqVoiceActivity.onPlayClick(activity, view);
        }
    }
}
