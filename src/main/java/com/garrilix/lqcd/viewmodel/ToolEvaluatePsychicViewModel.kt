/*
 * Submits the psychological-test answers and publishes the scored reply in psychicResult, the
 * LiveData the test screen observes.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.WalkRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

/**
 * 心理测试 页面
 *
 */
class ToolEvaluatePsychicViewModel: BaseViewModel() {
    private var psychicResult = MutableLiveData<ToolEvaluateTiMuResultModel.Result>()                   //心理测试提交后返回值


    fun getPsychicResult(): MutableLiveData<ToolEvaluateTiMuResultModel.Result> { return psychicResult }

    fun requestEvaluateTiMuSubmit(id:String,selectOptionResult:String){
        val repo = WalkRepository.create(this)
        // selectOptionResult is passed through as given. A null reply is skipped, so psychicResult
        // keeps its last value, and setValue needs this callback on the main thread.
        repo.submitTiMu(id, selectOptionResult, ResultCallback { data: ToolEvaluateTiMuResultModel.Result? ->
            if (data != null) {
                psychicResult.setValue(data)
            }
        })
    }
}
