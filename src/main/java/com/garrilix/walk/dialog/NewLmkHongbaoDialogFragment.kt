/*
 * Shows a dialog that offers a reward video. showWithTask stores the task id and position that the
 * button's video request carries, then shows the dialog. The close button dismisses the dialog,
 * sometimes after a delay, and posts a GoldCloseEvent with false. The main button requests the
 * video and dismisses at once.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.ImageLoadTask
import unnamed.LogUtil
import unnamed.MainThreadHandler
import unnamed.WrongClickGuard

class NewLmkHongbaoDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Filled by showWithTask and sent with the reward video request.
     */
    private var taskId: String? = null
    private var position: Int = 0

    override fun initView(view: View) {
        tag = "NewLmkHongbaoDialogFragment"
        val btnLay = view.findViewById<View>(R.id.btnLay)
        closeImage = view.findViewById(R.id.closeIv)
        closeImage.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        btnLay.animation =
            AnimationUtils.loadAnimation(dialogContext, R.anim.dialog_double_btn_anim)

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_lmk_hong_bao
    }

    companion object {
        fun newInstance(): NewLmkHongbaoDialogFragment {
            val fragment = NewLmkHongbaoDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                // With the wrong-click switch on, closing is delayed
                if (AppConfigHolder.config.getXxlWrongClickSwitch() == 1 && WrongClickGuard.getCount() == 111) {
                    MainThreadHandler.postDelayed(object : ImageLoadTask() {
                        override fun run() {
                            dismissDialog()
                        }
                    }, 1500)
                } else {
                    dismissDialog()
                }

                // Posted right away, even when the dismissal is delayed.
                EventBus.getDefault().post(GoldCloseEvent("零门槛红包领取", false))
            }
            R.id.btnLay -> {
                requestRewardVideo()
                // requestRewardVideo runs before the dialog closes.
                dismissDialog()
                EventTracker.getInstance().onEvent(dialogContext, "homepg_flowhbopen_click");
            }
        }
    }

    private fun requestRewardVideo() {
        val bean = RewardVideoParam()
        // Sends type 23000 with the stored taskId and position, which stay null and 0 if
        // showWithTask was not used.
        bean.type = 23000
        bean.taskId = this.taskId
        bean.position = this.position
        loadRewardVideo(bean)
    }


    private fun dismissDialog() {
        super.closeDialog(true)
    }
    fun showWithTask(manager: FragmentManager?, tag: String?, taskId: String?, position: Int) {
        this.taskId = taskId
        this.position = position
        LogUtil.d(this.tag, "taskId = $taskId")
        // manager must be non-null, or the !! throws before the dialog is shown.
        super.show(manager!!, tag)
        // moduleType is set only after super.show returns.
        this.moduleType = "零门槛红包弹窗"
    }
}
