/*
 * Leaves at most one key flagged autoClick: the first visible key whose answer_str equals
 * answerIdiom.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.text.TextUtils

internal suspend fun AnswerIdiomThousandFragment.resetAutoClick() {
    for (bean in keyBeanList) {
        bean.autoClick = false
    }

    // If no visible key matches, every key stays unflagged.
    for (bean in keyBeanList) {
        if (TextUtils.equals(
                answerIdiom,
                bean.answer_str
            ) && (!bean.hide)
        ) {
            bean.autoClick = true
            break
        }
    }
}
