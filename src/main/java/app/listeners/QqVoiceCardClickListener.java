/*
 * Passes a click to QqVoiceActivity with the card and button the listener was built with: code 0
 * calls the card handler, and any other code calls the button handler. Both handlers are static
 * and take the card and button directly, so the listener holds no activity reference.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.app.QqVoiceActivity;

public final class QqVoiceCardClickListener implements View.OnClickListener {

    public final int type;
    public final MaterialCardView card;
    public final MaterialButton button;

    public QqVoiceCardClickListener(MaterialCardView material, MaterialButton button, int activitytype) {
        type = activitytype;
        card = material;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                QqVoiceActivity.onCardClick(card, button, view);
                return;
            default:

                QqVoiceActivity.onCardButtonClick(card, button, view);
                return;
        }
    }
}
