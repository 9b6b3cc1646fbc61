// Stand-in for XPopup's PopupInfo (com.lxj.xpopup, not served by the registry): the options a builder gives a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    /** A touch outside the content dismisses the popup. */
    public boolean isDismissOnTouchOutside = true;
    /** The back button dismisses the popup. */
    public boolean isDismissOnBackPressed = true;
    /** Width of the content in px; 0 or less leaves it to the popup type. */
    public int popupWidth;
    /** Show animation; null uses the popup type's own. */
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    /** Dark-theme flag that callers set (SelectCalendarDialog); kept, the popup draws nothing from it. */
    public boolean isDarkTheme;
}
