/*
 * Shows a sign-in popup built from a list of daily entries. onCreate picks the entries flagged as
 * today, fills the status and amount texts from the first of them, and splits the list into a
 * four-item top grid and a three-item bottom grid. The click handler switches between the list
 * panel and the sign-way panel, and both sign buttons end in doSign, which passes a mode string
 * and today's day to the view model. The normal button calls doSign with "1" directly. The senior
 * button opens a reward video, and a later SignEvent received over EventBus calls doSign with "2".
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerHomeSignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker

/**
 * 答题首页签到弹窗
 */
@SuppressLint("ViewConstructor")
class AnswerHomeSignInDialog(
    activity: Activity,
    private val mVm: AnswerHomeViewModel,
    private val signInList: List<AnswerSignInBean.Result.Daily_gold>?,
) : BaseCenterPopup(activity) {

    private var binding: DialogAnswerHomeSignInBinding? = null
    private var topAdapter: SignInAdapter? = null
    private var bottomAdapter: SignInAdapter? = null

    /**
     * Entries of signInList whose is_today is true, and only the first one is ever read. It stays
     * empty until onCreate runs, so before then doSign returns early and the sign button just
     * dismisses.
     */
    private var todayList: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_home_sign_in

    override fun onShow() {
        super.onShow()
        // The guard is needed because onCreate also registers, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Unregistering on dismiss stops a later SignEvent from starting a sign request for a
        // popup that is no longer shown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. Only events whose eventType equals AnswerEvent.ANSWER_SIGN,
     * the position given to the reward video in onSeniorSignClick, lead to doSign with "2". Null
     * events and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: SignEvent?) {
        event?.run {
            if (eventType == AnswerEvent.ANSWER_SIGN) {
                doSign("2")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.bind(popupImplView)

        //底部banner广告
        showBannerAd(binding?.adContainer, BottomADParam(true, "答题首页签到弹窗底部", ""))

        // With a null signInList this becomes null, and the isNotEmpty check below then skips
        // filling the texts.
        todayList = signInList?.filter {
            it.is_today == true
        }

        if (todayList?.isNotEmpty() == true) {
            binding?.run {
                // An is_signed value of 0 selects the draw string. Any other value, including
                // null, selects the tomorrow_come string.
                tvSignStatus.text = if (todayList?.get(0)?.is_signed == 0) {
                    tvSignStatus.context.getString(R.string.draw)
                } else {
                    tvSignStatus.context.getString(R.string.tomorrow_come)
                }

                // String templates print null literally, so a missing money or video_money shows
                // as "¥null".
                tvMoney.text = "¥${todayList?.get(0)?.money}"
                tvVideoMoney.text = "¥${todayList?.get(0)?.video_money}"

            }
        }

        // The top grid gets items 0 to 3 once there are at least four entries, and the bottom grid
        // gets items 4 to 6 only with seven or more. For example, a list of five fills only the
        // top grid, and entries past index 6 are never shown.
        if ((signInList?.size ?: 0) > 3) {
            topAdapter = SignInAdapter(context, signInList?.subList(0, 4))
        }
        if ((signInList?.size ?: 0) >= 7) {
            bottomAdapter = SignInAdapter(context, signInList?.subList(4, 7))
        }

        binding?.run {
            // An adapter that was never created stays null, which leaves that list empty.
            rvTopList.adapter = topAdapter
            rvBottomList.adapter = bottomAdapter
            click = SignClickHandler()
        }
    }

    /**
     * An inner class, so it can read todayList and binding and call dismiss. It is assigned to the
     * layout's click variable.
     */
    inner class SignClickHandler {
        //点击签到按钮
        fun onSignClick() {
            if (!ClickUtils.canClick()) return
            // The way panel opens only while today's entry is unsigned. If today's entry is
            // missing or already signed, the button simply closes the popup.
            if (!todayList.isNullOrEmpty() && todayList?.get(0)?.is_signed == 0) {
                binding?.run {
                    clSignWay.visible()
                    clSignList.gone()
                }
            } else {
                dismiss()
            }
        }

        //签到方式返回
        fun onSignWayToggle() {
            if (!ClickUtils.canClick()) return

            // Acts as a back button while the way panel is visible, and as a close button
            // otherwise.
            if (binding?.clSignWay?.visibility == View.VISIBLE) {
                binding?.run {
                    clSignWay.gone()
                    clSignList.visible()
                }
            } else {
                dismiss()
            }
        }

        //高级签到 看激励视频
        fun onSeniorSignClick() {
            if (!ClickUtils.canClick()) return
            EventTracker.getInstance().onEvent(AppConfig, "cgpg_seniorsign_click");
            // Nothing is signed here. Signing waits for the SignEvent handled in
            // onAnswerSignEvent, which is matched by this position.
            showRewardVideo(RewardVideoParam().apply {
                taskId = ""
                did = ""
                position = AnswerEvent.ANSWER_SIGN
                type = 1005
            })
        }

        //普通签到
        fun onNormalSignClick() {
            if (!ClickUtils.canClick()) return
            EventTracker.getInstance().onEvent(AppConfig, "cgpg_normalsign_click");
            doSign("1")
        }

    }


    /**
     * isNormal is passed through unchanged: "1" from the normal button and "2" after the reward
     * video. The day goes through toString, so a null day is sent as the text "null".
     */
    private fun doSign(isNormal: String) {
        if (todayList.isNullOrEmpty()) return
        mVm.requestAnswerSignIn(isNormal, todayList?.get(0)?.day.toString())
    }

}
