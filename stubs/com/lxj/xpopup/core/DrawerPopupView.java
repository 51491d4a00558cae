package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's DrawerPopupView (not served): the content sits as a drawer along the start edge, over a
 * dimmed shade; tapping the shade closes the drawer.
 */
public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        setOnClickListener(v -> dismiss());
        FrameLayout drawer = new FrameLayout(getContext());
        drawer.setClickable(true);
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), drawer, true);
        addView(drawer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
    }
}
