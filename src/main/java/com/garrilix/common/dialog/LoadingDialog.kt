package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.garrilix.common.R

/**
 * A spinner with a message, shown while something loads. It is shown only while its activity is alive, and
 * safeDismiss may be called at any time, also after the activity went away.
 */
class LoadingDialog(
    private val activity: Activity,
    message: String,
    cancelable: Boolean,
    cancelOnTouchOutside: Boolean
) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.tv_loading_message)?.apply {
            text = message
            // An empty message hides the text view, so only the spinner shows.
            visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        }
        // Outside touch first: setCancelable(false) afterwards keeps both the back key and outside touches off.
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        setCancelable(cancelable)
    }

    override fun show() {
        // Skipping show() for a finishing or destroyed activity lets callers call show() at any
        // time without a window error.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        super.show()
    }

    /** Dismisses if showing; a window already gone with its activity is ignored. */
    fun safeDismiss() {
        // Nothing is showing, so there is nothing to dismiss. This also makes a second
        // safeDismiss() harmless.
        if (!isShowing) {
            return
        }
        try {
            dismiss()
        } catch (e: IllegalArgumentException) {
            // The activity's window was already removed.
        }
    }
}
