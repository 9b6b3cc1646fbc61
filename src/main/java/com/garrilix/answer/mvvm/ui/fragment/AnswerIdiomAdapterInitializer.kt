package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter

/**
 * 成语格子适配器的延迟初始化
 */
internal val answerIdiomAdapterInitializer: () -> AnswerIdiomAdapter = { AnswerIdiomAdapter() }
