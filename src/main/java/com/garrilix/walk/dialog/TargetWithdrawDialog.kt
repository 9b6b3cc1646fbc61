package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import com.lxj.xpopup.XPopup

/**
 * The RTA target's cash offer: "立即提现" requests the withdrawal and, once paid, hands the amount
 * to [onWithdraw]; closing calls [onClose].
 */
class TargetWithdrawDialog private constructor(
    activity: Activity,
    private val onWithdraw: (String) -> Unit,
    private val onCloseClick: () -> Unit
) : SimplePopup(activity) {

    private val viewModel = HomeRtaWithdrawViewModel()

    companion object {
        fun show(activity: Activity, onWithdraw: (String) -> Unit, onClose: () -> Unit) {
            if (activity.isFinishing || activity.isDestroyed) return
            val dialog = TargetWithdrawDialog(activity, onWithdraw, onClose)
            XPopup.Builder(activity).asCustom(dialog)
            dialog.show()
        }
    }

    override fun bind() {
        titleText.text = "恭喜获得提现资格"
        messageText.text = "现金可直接提现到支付宝"
        primaryButton.text = "立即提现"
        viewModel.success.observe(this) { result ->
            dismiss()
            onWithdraw(result?.money ?: "")
        }
        primaryButton.setOnClickListener { viewModel.requestWithdraw() }
    }

    override fun onClose() {
        onCloseClick()
    }
}
