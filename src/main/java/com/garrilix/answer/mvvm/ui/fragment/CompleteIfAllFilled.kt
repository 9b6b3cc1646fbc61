/*
 * Builds a suspend block that runs onIdiomCompleted only when completedGrids is non-empty.
 */
package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * 有已完成的成语时执行完成处理
 */
internal fun completeIfAllFilled(fragment: AnswerIdiomThousandFragment): suspend CoroutineScope.() -> Unit = {
    if (fragment.completedGrids.isNotEmpty()) {
        fragment.onIdiomCompleted()
    }
}
