package com.garrilix.walk.dialog

import com.garrilix.common.bean.walk.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

/** The sign-in reward ("签到成功 +N 金币"); closing reloads the page at its position. */
class ShowSignGoldDialogFragment : SimpleDialogFragment() {

    private var gold: String = ""
    private var position = RefreshHomeEvent.POSITION_HOME_MAIN

    companion object {
        fun newInstance(): ShowSignGoldDialogFragment = ShowSignGoldDialogFragment()
    }

    fun setData(gold: String, position: Int, isDouble: Boolean, from: String) {
        this.gold = gold
        this.position = position
        this.moduleType = from
        tag = "ShowSignGoldDialogFragment"
    }

    override fun bind() {
        titleText.text = "签到成功"
        messageText.text = "+$gold 金币"
        primaryButton.text = "开心收下"
        primaryButton.setOnClickListener {
            onClose()
            closeDialog(true)
        }
    }

    override fun onClose() {
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }
}
