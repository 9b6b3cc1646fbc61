package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * 刷新成语格子
 */
internal fun refreshIdiomAdapter(fragment: AnswerIdiomThousandFragment): suspend CoroutineScope.() -> Unit = {
    fragment.answerIdiomAdapter.notifyDataSetChanged()
}
