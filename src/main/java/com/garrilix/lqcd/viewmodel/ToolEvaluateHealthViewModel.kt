/*
 * Submits the answers of the health-assessment questionnaire and publishes the server's scored
 * reply in healthResult for the screen to observe.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.WalkRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

/**
 * 健康评估量表 页面
 *
 */
class ToolEvaluateHealthViewModel: BaseViewModel() {
    private var healthResult = MutableLiveData<ToolEvaluateTiMuResultModel.Result>()                   //健康评估量表提交后返回值


    fun getHealthResult():MutableLiveData<ToolEvaluateTiMuResultModel.Result> { return healthResult}

    fun requestEvaluateTiMuSubmit(id:String,selectOptionResult:String){
        val repo = WalkRepository.create(this)
        // A null reply is dropped, so healthResult keeps its previous value and observers are not
        // notified. Because setValue is used, this callback has to run on the main thread.
        repo.submitTiMu(id, selectOptionResult, ResultCallback { data: ToolEvaluateTiMuResultModel.Result? ->
            if(data != null){
                healthResult.setValue(data)
            }
        })
    }
}
