package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager

/**
 * A withdrawal waiting for review: the amount and the customer-service WeChat to add; confirm
 * opens WeChat, close leaves.
 */
class AtmWithDrawAddKFDialogFragment : SimpleDialogFragment() {

    private var money = ""
    private var name = ""
    private var wechat = ""
    private var closeListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    companion object {
        fun newInstance(): AtmWithDrawAddKFDialogFragment = AtmWithDrawAddKFDialogFragment()
    }

    /**
     * The values live only in fields, not in arguments, so a fragment recreated by the system
     * shows empty strings.
     */
    fun show(manager: FragmentManager, tag: String, money: String, name: String, wechat: String) {
        this.money = money
        this.name = name
        this.wechat = wechat
        show(manager, tag)
    }

    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun bind() {
        titleText.text = "提现审核中"
        messageText.text = "$name 的 ¥$money 提现正在审核，请添加客服微信：$wechat"
        primaryButton.text = "去微信添加"
        // Closes with state loss allowed, so a tap after the host saved its state does not throw.
        // The confirm listener runs after that.
        primaryButton.setOnClickListener {
            closeDialog(true)
            confirmListener?.invoke()
        }
    }

    override fun onClose() {
        closeListener?.invoke()
    }
}
