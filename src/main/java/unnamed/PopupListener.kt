package unnamed

import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * The life events of an XPopup popup, given to the builder's callback setter.
 */
interface PopupListener : XPopupCallback
