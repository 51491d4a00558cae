package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

/** Stands for XPopup's com.lxj.xpopup.core.PopupInfo (not served): the popup's settings. */
public class PopupInfo {
    public PopupAnimation popupAnimation;
}
