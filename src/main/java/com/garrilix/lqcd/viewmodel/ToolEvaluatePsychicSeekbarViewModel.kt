package com.garrilix.lqcd.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 心理测试 页面
 */
class ToolEvaluatePsychicSeekbarViewModel: BaseViewModel() {
}
