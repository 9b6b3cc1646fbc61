package com.garrilix.walk.dialog

import com.garrilix.common.bean.walk.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The reward of a finished task (an answer, an app install, an ad): the task's type and text,
 * with the multiple when there is one. Closing it asks the page at [refreshPosition] to reload.
 */
class GoldDialogFragment : SimpleDialogFragment() {

    private var type: String = ""
    private var taskId: String? = null
    private var position = 0
    private var msg: String = ""
    private var multiple: String = ""
    private var refreshPosition = RefreshHomeEvent.POSITION_HOME_MAIN

    companion object {
        fun newInstance(): GoldDialogFragment = GoldDialogFragment()
    }

    /**
     * Call before show. It also sets moduleType and tag, which the base dialog uses for close
     * reports and logs.
     */
    fun setData(type: String, taskId: String?, position: Int, msg: String, multiple: String, refreshPosition: Int, moduleType: String) {
        this.type = type
        this.taskId = taskId
        this.position = position
        this.msg = msg
        this.multiple = multiple
        this.refreshPosition = refreshPosition
        this.moduleType = moduleType
        tag = "GoldDialogFragment"
    }

    override fun bind() {
        titleText.text = "恭喜获得奖励"
        // For example, msg "+100" with multiple "2" shows "+100 ×2". An empty multiple shows msg
        // alone.
        messageText.text = if (multiple.isNotEmpty()) "$msg ×$multiple" else msg
        primaryButton.text = "开心收下"
        primaryButton.setOnClickListener {
            // Posts the refresh before dismissing, so the button also asks the page to reload.
            onClose()
            closeDialog(true)
        }
    }

    override fun onClose() {
        EventBus.getDefault().post(RefreshHomeEvent(true, refreshPosition))
    }
}
