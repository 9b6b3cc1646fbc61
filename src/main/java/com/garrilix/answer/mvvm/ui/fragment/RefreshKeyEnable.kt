/*
 * Sets each key bean enabled exactly when lives are nonzero, ignoring CG mode; with no question
 * bean or live, beans stay unchanged.
 */
package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.refreshKeyEnable(fragment: AnswerIdiomThousandFragment) {
    for (bean in fragment.getKeyBeanList()) {
        val qB = fragment.getQuestionBean()
        if (qB != null) {
            val live = qB.live
            if (live != null) {
                bean.keyEnable = live.lives != 0
            }
        }
    }
}
