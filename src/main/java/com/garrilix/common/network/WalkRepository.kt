package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.model.walk.ToolMainTestModel
import com.garrilix.common.model.walk.ToolWalkUserModel
import java.util.Objects
import unnamed.ResultCallback

/**
 * The requests of the charging tool screens (evaluations, charging videos, the "我的" page,
 * account deletion), made for one view model: replies reach the callback on the main thread,
 * and none after the view model is cleared.
 */
class WalkRepository private constructor(private val viewModel: ViewModel) {

    /**
     * A new repository per call, bound to the view model passed. Its callbacks stop once that view
     * model is cleared.
     */
    companion object {
        @JvmStatic
        fun create(viewModel: ViewModel): WalkRepository = WalkRepository(viewModel)
    }

    /**
     * Deletes the logged-in user's account (注销). The reply carries no data, so success hands
     * the callback null.
     */
    fun clearUser(callback: ResultCallback<Objects>) {
        val call = ApiClient.service().clearUser(ApiClient.header(), emptyMap())
        // The BaseRequestModel of the reply is not passed on, and failures go through with their
        // code and message unchanged.
        ViewModelCalls.enqueue(viewModel, call, object : ApiCallback<BaseRequestModel> {
            override fun onSuccess(result: BaseRequestModel?, code: Int, msg: String?) {
                callback.onSuccess(null, code, msg)
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                callback.onError(serverError, code, msg)
            }
        })
    }

    /**
     * Submits the answers of evaluation id: the chosen indexes (or slider values), comma
     * separated in question order, e.g. "2,0,45".
     */
    fun submitTiMu(id: String, answer: String, callback: ResultCallback<ToolEvaluateTiMuResultModel.Result>) {
        // answer is sent as one string, as given. Nothing here checks it against the questions of
        // fetchTiMuList.
        val params = mapOf("id" to id, "answer" to answer)
        ViewModelCalls.enqueue(viewModel, ApiClient.service().submitToolEvaluateAnswer(ApiClient.header(), params), callback)
    }

    /** The questions of evaluation id. */
    fun fetchTiMuList(id: String, callback: ResultCallback<ToolEvaluateTiMuModel.Result>) {
        val params = mapOf("id" to id)
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getToolEvaluateTiMu(ApiClient.header(), params), callback)
    }

    /** The introduction of evaluation id. */
    fun fetchWhy(id: String, callback: ResultCallback<ToolEvaluateWhyModel.Result>) {
        val params = mapOf("id" to id)
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getToolEvaluateWhy(ApiClient.header(), params), callback)
    }

    /** The list of evaluations. */
    fun fetchToolMainTest(callback: ResultCallback<ToolMainTestModel.Result>) {
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getToolMainTest(ApiClient.header(), emptyMap()), callback)
    }

    /** One page of the video columns: page px (from 0) of ps columns. */
    fun fetchVideoType(px: String, ps: String, callback: ResultCallback<VideoTypeBean.Result>) {
        // Paging values go as strings because they are form fields. For example, the second page
        // of 20 columns is px "1", ps "20".
        val params = mapOf("px" to px, "ps" to ps)
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getVideoTypeResources(ApiClient.header(), params), callback)
    }

    /** One page of column id's videos: page px (from 0) of ps videos. */
    fun fetchVideoTypeList(id: String, px: String, ps: String, callback: ResultCallback<VideoTypeListBean.Result>) {
        // The column id is sent under the field name "targetid".
        val params = mapOf("targetid" to id, "px" to px, "ps" to ps)
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getVideoTypeList(ApiClient.header(), params), callback)
    }

    /**
     * Asks whether there is a newer app than version (the app's version code); the result is
     * null when there is none.
     */
    fun fetchNewVersion(version: String, callback: ResultCallback<UpdateInfoBean>) {
        val params = mapOf("version" to version)
        // version is sent as text; a version code of 27 goes as "27".
        ViewModelCalls.enqueue(viewModel, ApiClient.service().checkAppUpdate(ApiClient.header(), params), callback)
    }

    /** The "我的" page: settings rows, avatar and the isViVo switch. */
    fun fetchToolSetting(callback: ResultCallback<ToolWalkUserModel.Result>) {
        // The data of this page comes from the getDynamicPicList endpoint.
        ViewModelCalls.enqueue(viewModel, ApiClient.service().getDynamicPicList(ApiClient.header(), emptyMap()), callback)
    }
}
