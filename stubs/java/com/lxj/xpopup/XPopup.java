// Stand-in for XPopup's XPopup and XPopup.Builder (com.lxj.xpopup, not served by the registry): the builder collects a
// popup's options (animation, back/outside-touch dismissal, width, callback) and hands them to asCustom/asConfirm.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder popupAnimation(PopupAnimation popupAnimation) {
            popupInfo.popupAnimation = popupAnimation;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        /** Width of the content in px. */
        public Builder popupWidth(int width) {
            popupInfo.popupWidth = width;
            return this;
        }

        /** Sets the callback told of the popup's life events. */
        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        // Options the app sets under these names only; what they stand for is not known from the app, so this
        // stand-in takes them and changes nothing.

        public Builder ໂ(boolean value) {
            return this;
        }

        public Builder ᓶ(boolean value) {
            return this;
        }

        public Builder ᆮ(boolean value) {
            return this;
        }

        public Builder ߚ(boolean value) {
            return this;
        }

        public Builder ᬙ(boolean value) {
            return this;
        }

        public Builder ᯡ(boolean value) {
            return this;
        }

        public Builder ᐌ(int value) {
            return this;
        }

        /** Status-bar option (HomeRtaWithdrawDialog passes ScreenUtils.statusBarOption). */
        public Builder hasStatusBar(boolean value) {
            // The value is ignored in this stub, unlike XPopup, which applies it.
            return this;
        }

        /** Navigation-bar option (HomeRtaWithdrawDialog passes ScreenUtils.navigationBarOption). */
        public Builder hasNavigationBar(boolean value) {
            // The value is ignored in this stub, unlike XPopup, which applies it.
            return this;
        }

        /** Gives the popup these options; show it with show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /** A confirm popup; layoutId 0 builds its views in code, otherwise it is the app's own layout. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int layoutId) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, layoutId, title, content, cancelBtnText,
                    confirmBtnText, confirmListener, cancelListener, isHideCancel);
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
