/*
 * Serves the assessment-reason screen with two independent loads keyed by an id:
 * requestEvaluateTimuList fills whyQuestions with the question set, and requestEvaluateWhy fills
 * whyResult with the reason details. The two can run in either order, since neither reads the
 * other's LiveData.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.network.WalkRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

/**
 * 评估原因 页面
 *
 */
class ToolEvaluateWhyViewModel: BaseViewModel() {
    private var whyResult = MutableLiveData<ToolEvaluateWhyModel.Result>()                   //评估原因详情


    private var whyQuestions = MutableLiveData<ToolEvaluateTiMuModel.Result>()                   //评估原因 问题

    fun getWhyResult(): MutableLiveData<ToolEvaluateWhyModel.Result> { return whyResult }

    fun getWhyQuestions(): MutableLiveData<ToolEvaluateTiMuModel.Result> { return whyQuestions }


    fun requestEvaluateTimuList(id:String){
        val repo = WalkRepository.create(this)
        // Null replies are dropped here and in requestEvaluateWhy, so each LiveData only ever
        // holds the last non-null reply it received.
        repo.fetchTiMuList(id, ResultCallback { data: ToolEvaluateTiMuModel.Result? ->
            if (data != null) {
                whyQuestions.setValue(data)
            }
        })
    }

    fun requestEvaluateWhy(id:String){
        val repo = WalkRepository.create(this)
        repo.fetchWhy(id, ResultCallback { data: ToolEvaluateWhyModel.Result? ->
            if (data != null) {
                whyResult.setValue(data)
            }
        })
    }
}
