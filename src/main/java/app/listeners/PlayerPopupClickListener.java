/*
 * Applies a playback speed choice from the player's popup. Each instance stores the popup, five
 * TextViews and a code, and onClick passes them, with the clicked view, to one of five static
 * speed binders on CustomDrawerPopupView. Codes 0 to 3 select 0.75x, 1.0x, 1.25x and 1.5x, and any
 * other code selects 2.0x. Every binder receives all five TextViews in constructor order, so
 * listeners sharing one popup need the same views in the same order.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.ralverel.app.PlayerActivity;

public final class PlayerPopupClickListener implements View.OnClickListener {

    public final int type;
    public final PlayerActivity.CustomDrawerPopupView popup;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;


    public PlayerPopupClickListener(PlayerActivity.CustomDrawerPopupView popupview, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, int item) {
        type = item;
        popup = popupview;
        textView1 = textview1;
        textView2 = textview2;
        textView3 = textview3;
        textView4 = textview4;
        textView5 = textview5;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:

                PlayerActivity.CustomDrawerPopupView.bindSpeed0Point75(popup, textView1, textView2, textView3, textView4, textView5, view);
                return;
            case 1:

                PlayerActivity.CustomDrawerPopupView.bindSpeed1Point0(popup, textView1, textView2, textView3, textView4, textView5, view);
                return;
            case 2:

                PlayerActivity.CustomDrawerPopupView.bindSpeed1Point25(popup, textView1, textView2, textView3, textView4, textView5, view);
                return;
            case 3:

                PlayerActivity.CustomDrawerPopupView.bindSpeed1Point5(popup, textView1, textView2, textView3, textView4, textView5, view);
                return;
            // Catches code 4, and also any out-of-range code.
            default:

                PlayerActivity.CustomDrawerPopupView.bindSpeed2Point0(popup, textView1, textView2, textView3, textView4, textView5, view);
        }
    }
}
