/*
 * A centered confirmation popup. tvConfirm calls confirmCallback with true and then dismisses,
 * while tvCancel only dismisses, so the callback never receives false.
 */
package com.garrilix.lqcd.ui.dialog

import android.content.Context
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lqcd.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私授权弹窗
 */
class WithdrawPrivacyDialog(context: Context, private val confirmCallback: (lookReport:Boolean)-> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_confirm
    }

    override fun getPopupHeight() = 0

    override fun getPopupWidth() = 0

    override fun onCreate() {
        super.onCreate()
        // The callback runs before dismiss, so it fires while the popup is still showing.
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            confirmCallback.invoke(true)
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
