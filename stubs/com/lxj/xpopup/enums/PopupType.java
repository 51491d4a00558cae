package com.lxj.xpopup.enums;

/** Stands for XPopup's com.lxj.xpopup.enums.PopupType (not served): the kinds of popup. */
public enum PopupType {
    CENTER, BOTTOM, ATTACH, IMAGE_VIEWER, POSITION
}
