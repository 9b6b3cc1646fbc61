/*
 * A timer that ticks once per second and writes the remaining pass time, in a red font, into the
 * pass-progress bar. When it ends, it hides the bar, shows the notice text and cancels the energy
 * timer. 600 ms later, it marks a countdown end as pending and refreshes the home data.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 通关进度倒计时 - 结束后延迟刷新首页
 */
class TipCountDownTimer(
    millisInFuture: Long,
    private val fragment: AnswerHomeFragment
) : CountDownTimer(millisInFuture, 1000L) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isFragmentInvalid()) return

        val timeText = TimeFormatUtils.formatTime(millisUntilFinished / 1000)
        fragment.mDatabind.includePassProgressBar.tvRemainTime.text =
            Html.fromHtml("剩余时间:<font color='#F0393A'>$timeText</font>", 0)
    }

    override fun onFinish() {
        if (fragment.isFragmentInvalid()) return

        fragment.mDatabind.includePassProgressBar.root.gone()
        fragment.mDatabind.tvNoticeInfo.visible()

        fragment.callCancelEnergyTimer()

        // 延迟刷新
        fragment.mDatabind.root.postDelayed({
            restartCountdown(fragment)
        }, 600L)
    }

    private fun restartCountdown(fragment: AnswerHomeFragment) {
        // The pending flag is set before the refresh, so the refresh can already see it.
        fragment.setPendingCountdownEnd(true)
        fragment.refreshHomeData()
    }
}
