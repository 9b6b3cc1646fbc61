package com.garrilix.common.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ViewActivityUtils {

    /** The activity a view belongs to, found through its context's wrappers; null if there is none. */
    fun findActivity(view: View): Activity? {
        var context = view.context
        // A view's context may be a theme or other wrapper around the activity, so wrappers are
        // unwrapped until an Activity or a non-wrapper is reached.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
