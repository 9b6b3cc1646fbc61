package com.garrilix.walk.dialog

/**
 * The daily withdraw hint after a gold reward: 0 try the random withdrawal, 1 bind WeChat and go
 * to the withdraw page.
 */
class TxGuideDialogFragment : SimpleDialogFragment() {

    private var listener: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(): TxGuideDialogFragment = TxGuideDialogFragment()
    }

    fun setOnSelectListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun bind() {
        titleText.text = "金币可以提现啦"
        messageText.text = "绑定微信即可提现到账"
        primaryButton.text = "去提现"
        primaryButton.setOnClickListener {
            closeDialog(true)
            listener?.invoke(1)
        }
        showSecondary("随机提现") {
            closeDialog(true)
            listener?.invoke(0)
        }
    }
}
