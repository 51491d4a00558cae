package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's PositionPopupView (not served), one of its popup kinds; the code only tests for it. */
public abstract class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }
}
