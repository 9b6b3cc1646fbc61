// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup, not served by the registry): the show animations the app picks.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Content grows from 85% to full size while fading in. */
    ScaleAlphaFromCenter,
    /** Content slides up from below its own bottom edge. */
    TranslateFromBottom
}
