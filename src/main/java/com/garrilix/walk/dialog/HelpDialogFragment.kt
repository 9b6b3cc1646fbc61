package com.garrilix.walk.dialog

/** How steps turn into gold, shown from the home header's help text. */
class HelpDialogFragment : SimpleDialogFragment() {

    companion object {
        fun newInstance(): HelpDialogFragment = HelpDialogFragment()
    }

    override fun bind() {
        titleText.text = "步数兑换规则"
        messageText.text = "每走一定步数即可兑换金币，金币可在红包余额中提现。每日步数零点清空，请及时兑换。"
        primaryButton.text = "我知道了"
        // The button only closes the dialog; nothing else changes.
        primaryButton.setOnClickListener { closeDialog(true) }
    }
}
