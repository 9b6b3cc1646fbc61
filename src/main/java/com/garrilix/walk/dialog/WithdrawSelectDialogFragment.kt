package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.utils.MoneyFormatter

/**
 * Where the balance goes: 0 WeChat, 1 Alipay (the txType of the withdraw info). The dialog stays
 * open while the chosen channel is bound and checked; the page closes it when it sends the
 * request.
 */
class WithdrawSelectDialogFragment : SimpleDialogFragment() {

    private var info: HomeWithdrawMoneyInfo? = null
    private var listener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(): WithdrawSelectDialogFragment = WithdrawSelectDialogFragment()
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, info: HomeWithdrawMoneyInfo?) {
        this.info = info
        show(manager, "WithdrawSelectDialogFragment")
    }

    override fun bind() {
        titleText.text = "选择提现方式"
        messageText.text = "提现金额 ¥" + MoneyFormatter.format(info?.money ?: 0.0)
        primaryButton.text = "提现到微信"
        primaryButton.setOnClickListener { listener?.invoke(0) }
        showSecondary("提现到支付宝") { listener?.invoke(1) }
    }
}
