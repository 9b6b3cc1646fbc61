/*
 * Builds a suspend check for a wrong entry in any grid whose id matches the selected answer key.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.AnswerKeyBean
import kotlinx.coroutines.CoroutineScope

/**
 * 当前选中答案对应的格子填错时返回 true
 */
internal fun isAnyGridWrong(fragment: AnswerIdiomThousandFragment): suspend CoroutineScope.() -> Boolean = {
    fragment.idiomGrids.any {
        val key: AnswerKeyBean? = fragment.selectedAnswerKey
        // A null selected key makes the result false.
        key != null && it.id == key.id && it.idiom != it.rightKey
    }
}
