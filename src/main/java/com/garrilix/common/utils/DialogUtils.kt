/*
 * Builds XPopup dialogs with a centered scale-and-fade animation: one helper shows a ConfirmDialog
 * at once, the other returns a configured builder for the caller to attach a popup to.
 */
package com.garrilix.common.utils

import android.content.Context

import com.garrilix.common.R
import com.garrilix.common.app.AppConfig
import com.garrilix.common.dialog.ConfirmDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

object DialogUtils {

    fun showConfirmDialog(
        context: Context,
        titleText: String = AppConfig.appContext.getString(R.string.title),
        cancelText: String = AppConfig.appContext.getString(R.string.cancel),
        confirmText: String = AppConfig.appContext.getString(R.string.confirm),
        cancelListener: (() -> Unit)? = null,
        confirmListener: (() -> Unit)? = null
    ) {
        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        builder.ໂ(false)
        builder.ᓶ(true)
        // Default texts are looked up from AppConfig.appContext on each call. The listeners are
        // wrapped so either may be null, and then that button runs no extra action.
        val confirmDialog = ConfirmDialog(
            context,
            titleText,
            cancelText,
            confirmText,
            { cancelListener?.invoke() },
            { confirmListener?.invoke() }
        )
        builder.asCustom(confirmDialog)
        confirmDialog.show()
    }

    /**
     * 创建一个标准配置的弹窗 Builder
     */
    fun createPopupBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context).apply {
            popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            ໂ(false)
            // Back presses and outside touches do not close popups built from this builder.
            dismissOnBackPressed(false)
            ᓶ(true)
            ᆮ(false)
            ߚ(false)
            dismissOnTouchOutside(false)
        }
    }
}
