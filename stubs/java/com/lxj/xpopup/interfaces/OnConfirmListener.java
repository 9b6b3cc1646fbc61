// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup, not served by the registry): the confirm button of asConfirm.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
