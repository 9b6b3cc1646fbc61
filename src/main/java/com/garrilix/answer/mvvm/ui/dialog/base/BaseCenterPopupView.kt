/*
 * The base for the centered popups here, which keeps AppConfig's dialog-showing flag in step with
 * the popup. The flag is cleared when the popup is created and set once it has been shown.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.AppConfig
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context?) : CenterPopupView(context) {

    override fun onCreate() {
        // The flag is cleared before super.onCreate, so it stays false until onShow sets it to
        // true.
        AppConfig.setDialogShowing(false)
        super.onCreate()
    }

    override fun onShow() {
        super.onShow()
        AppConfig.setDialogShowing(true)
    }
}
