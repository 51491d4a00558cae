package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's ImageViewerPopupView (not served), one of its popup kinds; the code only tests for it. */
public abstract class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
