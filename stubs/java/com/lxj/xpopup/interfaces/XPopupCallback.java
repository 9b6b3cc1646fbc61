// Stand-in for XPopup's XPopupCallback (com.lxj.xpopup, not served by the registry): the popup's life events, given to the builder.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** After the popup's onCreate, once. */
    void onCreated(BasePopupView popupView);

    /** Each time, right after the popup is added to the window. */
    void beforeShow(BasePopupView popupView);

    /** Each time, after the popup's own onShow. */
    void onShow(BasePopupView popupView);

    /** Each time, before the popup is removed from the window. */
    void beforeDismiss(BasePopupView popupView);

    /** Each time, after the popup's own onDismiss. */
    void onDismiss(BasePopupView popupView);

    /** Back pressed while showing; true means handled here, so the popup does not dismiss. */
    boolean onBackPressed(BasePopupView popupView);

    /** Not raised by this stand-in (no soft-keyboard tracking). */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    /** Not raised by this stand-in (no drag to dismiss). */
    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    /** A touch ended outside the popup's content. */
    void onClickOutside(BasePopupView popupView);
}
