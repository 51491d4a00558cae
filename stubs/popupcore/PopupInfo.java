package popupcore;

import popupenums.PopupAnimation;

/** Stands for XPopup's com.lxj.xpopup.core.PopupInfo (not served): the popup's settings. */
public class PopupInfo {
    public PopupAnimation popupAnimation;
}
