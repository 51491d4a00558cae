package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's BottomPopupView (not served), one of its popup kinds; the code only tests for it. */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
