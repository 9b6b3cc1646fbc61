package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.utils.MoneyFormatter

/** The red-packet balance: withdraw it, or look at the withdraw records. */
class MoneyWithdrawDialogFragment : SimpleDialogFragment() {

    /**
     * Both callbacks run after the dialog has been closed.
     */
    interface OnWithdrawListener {
        fun onWithdraw()
        fun onRecord()
    }

    private var info: HomeWithdrawMoneyInfo? = null
    private var listener: OnWithdrawListener? = null

    companion object {
        fun newInstance(): MoneyWithdrawDialogFragment = MoneyWithdrawDialogFragment()
    }

    fun setOnWithdrawListener(listener: OnWithdrawListener) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, info: HomeWithdrawMoneyInfo?) {
        this.info = info
        show(manager, "MoneyWithdrawDialogFragment")
    }

    override fun bind() {
        titleText.text = "红包余额"
        // A null info or a null money shows the formatted 0.0.
        messageText.text = "¥" + MoneyFormatter.format(info?.money ?: 0.0)
        primaryButton.text = "立即提现"
        primaryButton.setOnClickListener {
            // Each button closes first and then tells the listener. Without a listener the button
            // only closes.
            closeDialog(true)
            listener?.onWithdraw()
        }
        showSecondary("提现记录") {
            closeDialog(true)
            listener?.onRecord()
        }
    }
}
