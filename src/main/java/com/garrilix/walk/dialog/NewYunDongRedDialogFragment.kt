package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.RewardScene
import org.greenrobot.eventbus.EventBus

/**
 * A floating gold red packet of the home header: a reward video opens it, then the task is
 * claimed (YunDongEvent with showVideo) and the gold shown.
 */
class NewYunDongRedDialogFragment : SimpleDialogFragment() {

    private var taskId: String = ""
    private var position = YunDongEvent.POSITION_RED

    companion object {
        fun newInstance(): NewYunDongRedDialogFragment = NewYunDongRedDialogFragment()
    }

    /**
     * taskId and position must be set before show, because the button's success callback reads
     * them.
     */
    fun show(manager: FragmentManager, tag: String, taskId: String, position: Int) {
        this.taskId = taskId
        this.position = position
        show(manager, tag)
    }

    override fun bind() {
        titleText.text = "运动红包"
        messageText.text = "看视频开红包，金币立即到账"
        primaryButton.text = "开红包"
        primaryButton.setOnClickListener {
            // activity is read before closing, since it becomes null once the fragment is
            // detached. A tap while detached does nothing.
            val activity = activity ?: return@setOnClickListener
            closeDialog(true)
            RewardSingleNewPresenter.getInstance(activity).showRewardVideo(
                activity, RewardScene.NEW_USER_RED_PACKET,
                object : RewardSingleNewPresenter.SuccessCallback {
                    // The task is claimed only after a successful video, using taskId and the
                    // position given to show.
                    override fun success() {
                        EventBus.getDefault().post(YunDongEvent(taskId, true, position))
                    }
                })
        }
    }

    override fun onClose() {
        EventBus.getDefault().post(GoldCloseEvent("运动红包", false))
    }
}
