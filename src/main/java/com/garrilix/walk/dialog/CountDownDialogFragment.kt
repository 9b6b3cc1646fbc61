package com.garrilix.walk.dialog

import android.os.CountDownTimer
import androidx.fragment.app.FragmentManager
import com.garrilix.common.utils.TimeFormatUtils
import unnamed.CountdownCallback

/**
 * The lucky red packet still cooling down: shows the time left and, when it runs out, reports
 * it to the countdown callback and closes.
 */
class CountDownDialogFragment : SimpleDialogFragment() {

    private var residueTime = 0L
    private var from: String = ""
    private var timer: CountDownTimer? = null
    private var callback: CountdownCallback<Long>? = null

    companion object {
        fun newInstance(): CountDownDialogFragment = CountDownDialogFragment()
    }

    /** [residueTime] in milliseconds. */
    fun show(manager: FragmentManager, tag: String, residueTime: Long, from: String) {
        this.residueTime = residueTime
        this.from = from
        show(manager, tag)
    }

    fun setCountdownCallback(callback: CountdownCallback<Long>?) {
        this.callback = callback
    }

    override fun bind() {
        titleText.text = "手气红包冷却中"
        primaryButton.text = "我知道了"
        primaryButton.setOnClickListener { closeDialog(true) }
        // Cancels a timer left from an earlier bind, so only one timer ticks.
        timer?.cancel()
        // Ticks once a second with whole seconds: 90500 ms left gives formatTime(90), because the
        // division drops the remainder.
        timer = object : CountDownTimer(residueTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                messageText.text = "${TimeFormatUtils.formatTime(millisUntilFinished / 1000)}后可领取"
            }

            override fun onFinish() {
                // Passes 0 and 1 to the callback before closing.
                callback?.onCountDownResult(0L, 1)
                closeDialog(true)
            }
        }.start()
    }

    override fun onDestroyView() {
        // Stops the timer together with the view, so no tick writes to a destroyed view.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }
}
