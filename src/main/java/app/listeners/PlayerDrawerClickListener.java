/*
 * Applies a video scale choice from the player's drawer popup. Each instance stores the popup,
 * five TextViews and a code, and onClick passes them, with the clicked view, to one of five static
 * scale binders on CustomDrawerPopupView1. Codes 0 to 3 select default, 16:9, original and
 * match-parent scaling, and any other code selects center crop. Every branch passes all five
 * TextViews in the order the constructor received them, so the listeners of one drawer should be
 * built with the same views in the same order.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.ralverel.app.PlayerActivity;

public final class PlayerDrawerClickListener implements View.OnClickListener {

    public final int type;
    public final PlayerActivity.CustomDrawerPopupView1 drawerView;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;


    public PlayerDrawerClickListener(PlayerActivity.CustomDrawerPopupView1 popupview, TextView textview1, TextView textview2, TextView textview3, TextView textview4, TextView textview5, int patchlevel) {
        type = patchlevel;
        drawerView = popupview;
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

                PlayerActivity.CustomDrawerPopupView1.bindDefaultScale(drawerView, textView1, textView2, textView3, textView4, textView5, view);
                return;
            case 1:

                PlayerActivity.CustomDrawerPopupView1.bind16x9Scale(drawerView, textView1, textView2, textView3, textView4, textView5, view);
                return;
            case 2:

                PlayerActivity.CustomDrawerPopupView1.bindOriginalScale(drawerView, textView1, textView2, textView3, textView4, textView5, view);
                return;
            case 3:

                PlayerActivity.CustomDrawerPopupView1.bindMatchParentScale(drawerView, textView1, textView2, textView3, textView4, textView5, view);
                return;
            // Catches code 4, and also any larger or negative code.
            default:

                PlayerActivity.CustomDrawerPopupView1.bindCenterCropScale(drawerView, textView1, textView2, textView3, textView4, textView5, view);
        }
    }
}
