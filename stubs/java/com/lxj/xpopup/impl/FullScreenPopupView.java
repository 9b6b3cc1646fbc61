// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup, not served by the registry): a popup whose view fills the
// whole window, with no dimmed layer and no animation.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected boolean hasShadowBackground() {
        return false;
    }
}
