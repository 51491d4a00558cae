package com.lxj.xpopup.enums;

/** Stands for XPopup's com.lxj.xpopup.enums.PopupAnimation (not served); the code names only DRAWER. */
public enum PopupAnimation {
    DRAWER
}
