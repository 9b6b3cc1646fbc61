package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter

/**
 * 关卡适配器的延迟初始化
 */
internal val answerLevelAdapterInitializer: () -> AnswerLevelAdapter = { AnswerLevelAdapter() }
