/*
 * After a 200 ms pause, this sets needRefresh before calling refreshAfterResumeOf.
 */
package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun AnswerIdiomThousandFragment.refreshAfterDelay() {
    delay(200)
    // 标记需要刷新
    needRefresh = true
    refreshAfterResumeOf()
}
