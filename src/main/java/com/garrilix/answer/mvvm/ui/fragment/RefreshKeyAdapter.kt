/*
 * Recomputes the autoClick key off the main thread, then redraws keyAdapterOf back on the caller's
 * context.
 */
package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AnswerIdiomThousandFragment.refreshKeyAdapter() {
    withContext(Dispatchers.IO) {
        resetAutoClick()
    }
    keyAdapterOf.notifyDataSetChanged()
}
