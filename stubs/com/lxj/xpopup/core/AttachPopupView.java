package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's AttachPopupView (not served), one of its popup kinds; the code only tests for it. */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
