package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Window
import com.garrilix.common.R

/**
 * A short notice that an ad is about to play, shown before a reward video so the switch does not come as a
 * surprise. It closes by itself and then starts the ad.
 */
class ADTransitionDialog private constructor(private val activity: Activity) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common_ad_transition)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // It cannot be cancelled, so the notice always stays for the full SHOW_MILLIS. onFinish
        // runs only from the timer below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun isActivityGone() = activity.isFinishing || activity.isDestroyed

    companion object {
        private const val SHOW_MILLIS = 1500L

        /**
         * Shows the notice over activity and runs onFinish when it closes, unless the activity went away
         * meanwhile; with the activity already gone nothing happens.
         */
        fun show(activity: Activity, onFinish: () -> Unit) {
            val dialog = ADTransitionDialog(activity)
            // The check comes before show(), because adding a window for a finishing or destroyed
            // activity can throw. In that case the dialog is built but never shown, and onFinish
            // never runs.
            if (dialog.isActivityGone()) {
                return
            }
            dialog.show()
            // Posted on the main looper because dismiss() and onFinish touch the UI. If the
            // activity went away during the 1500 ms, neither runs.
            Handler(Looper.getMainLooper()).postDelayed({
                if (dialog.isActivityGone()) {
                    return@postDelayed
                }
                dialog.dismiss()
                onFinish()
            }, SHOW_MILLIS)
        }
    }
}
