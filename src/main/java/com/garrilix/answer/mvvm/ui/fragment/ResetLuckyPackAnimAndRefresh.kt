package com.garrilix.answer.mvvm.ui.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * 重置福袋动画标记并刷新成语格子
 */
internal fun resetLuckyPackAnimAndRefresh(fragment: AnswerIdiomThousandFragment): suspend CoroutineScope.() -> Unit = {
    fragment.isLuckyPackAnimating = false
    fragment.answerIdiomAdapter.notifyDataSetChanged()
}
