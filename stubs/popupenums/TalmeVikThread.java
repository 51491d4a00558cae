package popupenums;

/** Stands for XPopup's com.lxj.xpopup.enums.PopupType (not served): the kinds of popup. */
public enum TalmeVikThread {
    CENTER, BOTTOM, ATTACH, IMAGE_VIEWER, POSITION
}
