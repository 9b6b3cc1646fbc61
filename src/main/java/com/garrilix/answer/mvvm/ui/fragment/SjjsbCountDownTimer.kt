/*
 * A timer that ticks once per second and writes the remaining time in short format into
 * tvSjjsbTime. When it ends, it hides the gpNoWithdraw group and calls callCancelCgAdoptTimer.
 * Both steps are skipped once the fragment is invalid.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 倒计时 - 结束后隐藏 gpNoWithdraw 分组
 */
class SjjsbCountDownTimer(
    millisInFuture: Long,
    private val fragment: AnswerHomeFragment
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isFragmentInvalid()) return

        fragment.mDatabind.tvSjjsbTime.text =
            TimeFormatUtils.formatShort(millisUntilFinished / 1000)
    }

    override fun onFinish() {
        if (fragment.isFragmentInvalid()) return

        fragment.mDatabind.gpNoWithdraw.gone()
        fragment.callCancelCgAdoptTimer()
    }
}
