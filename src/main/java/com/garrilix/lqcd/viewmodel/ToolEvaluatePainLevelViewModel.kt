/*
 * Drives the pain-grading questionnaire in two steps: requestEvaluateTimuList loads the questions
 * into painQuestions, and requestEvaluateTiMuSubmit sends the chosen options and puts the scored
 * reply into painResult. Each request builds its own WalkRepository and ignores null replies.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.network.WalkRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

/**
 * 疼痛分级量表 页面
 *
 */
class ToolEvaluatePainLevelViewModel: BaseViewModel() {
    private var painResult = MutableLiveData<ToolEvaluateTiMuResultModel.Result>()                   //疼痛分级 评估结果


    private var painQuestions = MutableLiveData<ToolEvaluateTiMuModel.Result>()                   //疼痛评估分页 问题

    fun getPainResult(): MutableLiveData<ToolEvaluateTiMuResultModel.Result> { return painResult }

    fun getPainQuestions(): MutableLiveData<ToolEvaluateTiMuModel.Result> { return painQuestions }


    fun requestEvaluateTimuList(id:String){
        val repo = WalkRepository.create(this)
        // A null reply is skipped, so painQuestions keeps the previous question set and observers
        // stay silent.
        repo.fetchTiMuList(id, ResultCallback { data: ToolEvaluateTiMuModel.Result? ->
            if(data != null){
                painQuestions.setValue(data)
            }
        })
    }

    fun requestEvaluateTiMuSubmit(id:String,selectOptionResult:String){
        val repo = WalkRepository.create(this)
        // This follows the same null rule as the question load. painResult is never cleared, so a
        // resubmit only replaces it when a non-null reply arrives.
        repo.submitTiMu(id, selectOptionResult, ResultCallback { data: ToolEvaluateTiMuResultModel.Result? ->
            if(data != null){
                painResult.setValue(data)
            }
        })
    }
}
