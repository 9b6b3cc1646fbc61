package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ActivityHelper {

    /** Finishes the activity unless it is null or already finishing. */
    fun finish(activity: Activity?) {
        // A null activity, or one that is already finishing, is left alone, so calling this twice
        // does no harm.
        if (activity != null && !activity.isFinishing) activity.finish()
    }

    /** Hides the soft keyboard from whichever view of the activity has it. */
    fun hideKeyboard(activity: Activity) {
        // With no focused view, the decor view still gives the window token the keyboard belongs
        // to.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
