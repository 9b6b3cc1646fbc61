package com.garrilix.walk.dialog

import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Gold just received ("+N 金币"). [from] names what paid it ("计步领取", "金币领取", ...); closing
 * reports it with GoldCloseEvent so the page can go on with the next step of that flow, and
 * refreshes the page at [position] so it shows the new gold.
 */
class ShowGoldDialogFragment : SimpleDialogFragment() {

    private var gold: String = ""
    private var position = 0
    private var isDouble = false
    private var from: String = ""

    companion object {
        fun newInstance(): ShowGoldDialogFragment = ShowGoldDialogFragment()
    }

    fun setData(gold: String, position: Int, isDouble: Boolean, from: String) {
        this.gold = gold
        this.position = position
        this.isDouble = isDouble
        this.from = from
        // from doubles as the module type that the dialog reports when it closes.
        this.moduleType = from
        tag = "ShowGoldDialogFragment"
    }

    /**
     * Lets the page see which position this dialog will refresh.
     */
    fun getPosition(): Int = position

    override fun bind() {
        titleText.text = if (isDouble) "翻倍成功" else "恭喜获得"
        messageText.text = "+$gold 金币"
        primaryButton.text = "开心收下"
        primaryButton.setOnClickListener {
            // Posts both events before dismissing, so the button reports the close as well.
            onClose()
            closeDialog(true)
        }
    }

    override fun onClose() {
        // GoldCloseEvent is posted before the refresh, both on the default EventBus.
        EventBus.getDefault().post(GoldCloseEvent(from, true))
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }
}
