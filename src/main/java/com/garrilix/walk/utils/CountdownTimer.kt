package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/**
 * A repeating tick on the main thread: [start] runs the block after a delay and then every period
 * (milliseconds) until [stop]. Starting again replaces the running tick.
 */
class CountdownTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(delay: Int, period: Int, block: () -> Unit) {
        stop()
        val r = object : Runnable {
            override fun run() {
                block()
                if (tick === this) handler.postDelayed(this, period.toLong())
            }
        }
        tick = r
        handler.postDelayed(r, delay.toLong())
    }

    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
