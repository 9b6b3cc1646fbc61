/*
 * Wraps each answer string in a key bean, adds it to the fragment's key list, then shuffles the
 * whole list, including any beans already there.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.AnswerKeyBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.addShuffledKeyBeans(
    answerStr: List<String>,
    fragment: AnswerIdiomThousandFragment
) {
    for (answer in answerStr) {
        val item = AnswerKeyBean(answer)
        val qB = fragment.getQuestionBean()
        if (qB != null) {
            val live = qB.live
            val cgInfo = qB.cgInfo
            if (live != null && cgInfo != null) {
                // Zero lives disables the key unless CG mode is on; without live or cgInfo,
                // keyEnable keeps its default.
                item.keyEnable = live.lives != 0 || fragment.isCgMode()
            }
        }
        fragment.getKeyBeanList().add(item)
    }
    fragment.getKeyBeanList().shuffle()
}
