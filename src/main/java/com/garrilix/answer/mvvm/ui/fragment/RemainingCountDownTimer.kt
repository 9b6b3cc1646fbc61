/*
 * A timer that ticks once per second and updates the fragment's energy countdown text. In sjjsb
 * mode, the displayed time comes from a millisecond value stored on the fragment rather than from
 * the timer itself. Both onTick and onFinish do nothing once the fragment is invalid.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.CountDownTimer
import com.garrilix.common.utils.TimeFormatUtils

/**
 * 首页倒计时 - 结束后刷新首页数据
 */
class RemainingCountDownTimer(
    millisInFuture: Long,
    private val fragment: AnswerHomeFragment,
    private val sjjsbMode: Boolean
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.isFragmentInvalid()) return

        var remaining = millisUntilFinished
        if (sjjsbMode) {
            // In sjjsb mode, each tick of about one second removes 2000 ms from the stored value.
            // For example, 10000 becomes 8000, so the shown countdown runs at twice wall-clock
            // speed.
            fragment.setRemainingMillis(fragment.getRemainingMillis() - 2000)
            remaining = fragment.getRemainingMillis()
        }

        if (sjjsbMode) {
            if (fragment.getSjjsbSeconds() > 0) {
                // The seconds counter also drops by 2 on each tick. Once it reaches 0 or below,
                // home data is refreshed on every tick.
                fragment.setSjjsbSeconds(fragment.getSjjsbSeconds() - 2)
            } else {
                fragment.refreshHomeData()
            }
        }

        // In sjjsb mode, the stored value can reach zero before the timer itself ends, so the
        // finish work is started from here.
        if (remaining <= 0L) {
            onFinish()
            return
        }

        // Integer division keeps whole seconds only. For example, 8999 ms is shown as 8 seconds.
        fragment.mDatabind.includeEnergy.tvCountdown.text =
            TimeFormatUtils.formatTime(remaining / 1000)
    }

    override fun onFinish() {
        if (fragment.isFragmentInvalid()) return

        fragment.callCancelSjjsbTimer()
        fragment.refreshHomeData()
    }
}
