package com.garrilix.walk.dialog

import android.app.Activity

/**
 * The random withdrawal offer: "去提现" reports 1 to [block] (the page opens the withdraw screen),
 * closing reports nothing.
 */
class RandomTxDialog(activity: Activity, private val block: (Int) -> Unit) : SimplePopup(activity) {

    override fun bind() {
        titleText.text = "随机提现机会"
        messageText.text = "恭喜获得一次随机提现机会，最高可提现100元"
        primaryButton.text = "去提现"
        primaryButton.setOnClickListener {
            // Dismisses first. block runs only from this button, always with 1.
            dismiss()
            block(1)
        }
    }
}
