package com.garrilix.walk.dialog

import android.app.Activity

/** The random withdrawal's gold reward: "领取" runs [onReceive] (the page shows the splash ad). */
class RandomTxGoldDialog(activity: Activity, private val onReceive: () -> Unit) : SimplePopup(activity) {

    override fun bind() {
        titleText.text = "提现奖励"
        messageText.text = "完成提现，额外奖励金币待领取"
        primaryButton.text = "领取"
        primaryButton.setOnClickListener {
            // Dismisses first. onReceive runs only from this button.
            dismiss()
            onReceive()
        }
    }
}
