package com.garrilix.walk.dialog

import android.app.Activity
import com.lxj.xpopup.XPopup

/**
 * "提现成功": the amount paid and where it went ([payType] 4 Alipay, otherwise WeChat); closing
 * it tells [onClose] whether the user confirmed.
 */
class NewWithdrawSuccessDialog private constructor(
    activity: Activity,
    private val money: String,
    private val payType: Int,
    private val onClose: (Boolean) -> Unit
) : SimplePopup(activity) {

    companion object {
        /**
         * A finishing or destroyed activity gets no dialog, and onClose is not called.
         */
        fun show(activity: Activity, money: String, payType: Int, from: Int, onClose: (Boolean) -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            val dialog = NewWithdrawSuccessDialog(activity, money, payType, onClose)
            // asCustom applies the builder's settings to the popup before it is shown.
            XPopup.Builder(activity).asCustom(dialog)
            dialog.show()
        }
    }

    override fun bind() {
        titleText.text = "提现成功"
        // For example, money "0.3" with payType 4 gives "¥0.3 已到账支付宝"; payType 1 gives "微信".
        messageText.text = "¥$money 已到账" + if (payType == 4) "支付宝" else "微信"
        primaryButton.text = "开心收下"
        primaryButton.setOnClickListener {
            dismiss()
            onClose(true)
        }
    }

    override fun onClose() {
        onClose(false)
    }
}
