/*
 * Offers a reward video when energy runs out and hands the free energy back through
 * freeEnergyListener. onCreate registers the dialog with the default EventBus and binds a click
 * handler. Watching a video is requested with position APPLY_WITHDRAW, and the subscriber reacts
 * to events of that same type on the main thread.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogEnergyOverBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.utils.ClickUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 体力不足对话框
 */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(
    mActivity: Activity,
    private val freeEnergyListener: () -> Unit
) : com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup(mActivity) {
    private var binding: DialogEnergyOverBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_energy_over
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerApplyWithdrawEvent(event: EventMessage?) {
        // A null event or any other type is ignored.
        if (event?.type == AnswerEvent.APPLY_WITHDRAW) {
            freeEnergyListener.invoke()
        }
    }

    override fun onCreate() {
        super.onCreate()

        // EventBus throws if an object registers twice, so the check keeps repeated onCreate calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding = DataBindingUtil.bind(popupImplView)
        binding?.also {
            it.clickHandler = EnergyClickHandler()
        }
    }

    inner class EnergyClickHandler {
        fun onWatchVideoClick() {
            if (!ClickUtils.canClick()) return

            // The position set here is the same event type the subscriber above waits for.
            showRewardVideo(RewardVideoParam().apply {
                taskId = ""
                did = ""
                position = AnswerEvent.APPLY_WITHDRAW
                type = 1006
            })
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
