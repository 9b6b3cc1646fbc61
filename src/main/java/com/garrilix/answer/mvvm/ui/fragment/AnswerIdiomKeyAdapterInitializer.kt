package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter

/**
 * 答案选项适配器的延迟初始化
 */
internal val answerIdiomKeyAdapterInitializer: () -> AnswerIdiomKeyAdapter = { AnswerIdiomKeyAdapter() }
