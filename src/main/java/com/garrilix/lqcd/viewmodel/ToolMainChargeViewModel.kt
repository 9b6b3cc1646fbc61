/*
 * Backs a main tool screen with three server loads: a test summary into mainTestResult, video
 * types into videoTypeResult, and a paged video list into videoTypeList. The paged list keeps
 * pageNum and hasMore between calls, so the page each request sends depends on the replies already
 * handled.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.model.walk.ToolMainTestModel
import com.garrilix.common.network.WalkRepository
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListDataUiState
import unnamed.ResultCallback
import unnamed.StringUtils

class ToolMainChargeViewModel: BaseViewModel() {
    /**
     * This is the next page index to send. Only a refresh reply with retcode 2000 resets it to 0.
     */
    private var pageNum = 0
    private var hasMore = false

    private val mainTitle = MutableLiveData<String>()
    private val subtitle = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()

    private val videoJson = MutableLiveData<Any>()
    private val buttonPlugins = MutableLiveData<Any>()
    private var mainTestResult = MutableLiveData<ToolMainTestModel.Result>()

    private var videoTypeResult = MutableLiveData<VideoTypeBean.Result>()       //视频类型分页
    private var videoTypeList = MutableLiveData<ListDataUiState<VideoTypeListBean.Result.Data.Data_2>>()       //视频类型分页

    fun getMainTitle(): MutableLiveData<String> { return mainTitle }
    fun getMainTestResult(): MutableLiveData<ToolMainTestModel.Result> { return mainTestResult }
    fun getSubtitle(): MutableLiveData<String> { return subtitle }
    fun getVideoTypeResult(): MutableLiveData<VideoTypeBean.Result> { return videoTypeResult }
    fun getVideoTypeListData(): MutableLiveData<ListDataUiState<VideoTypeListBean.Result.Data.Data_2>> { return videoTypeList }
    fun getLoading(): MutableLiveData<Boolean> { return loading }


    fun requestToolMainTest(){
        val repo = WalkRepository.create(this)
        repo.fetchToolMainTest( ResultCallback { data: ToolMainTestModel.Result? ->
            if(data != null){
                mainTestResult.setValue(data)
            }
        })
    }

    fun requestVideoType(px:String,ps:String){
        val repo = WalkRepository.create(this)
        repo.fetchVideoType(px, ps, ResultCallback { data: VideoTypeBean.Result? ->
            if(data != null){
                videoTypeResult.setValue(data)
            }
        })
    }

    fun getVideoTypeList(isRefresh:Boolean,id:String, ps:String){

        val repo = WalkRepository.create(this)
        // A refresh sends the current pageNum, not 0; only the retcode 2000 branch restarts from
        // page 0.
        repo.fetchVideoTypeList(id, pageNum.toString(), ps, ResultCallback { data: VideoTypeListBean.Result? ->
            if (data != null) {
                val retcode = data.data.retcode
                //retcode 为 2000 时：刷新则重置页码重新请求，否则提示没有更多数据
                if (retcode == "2000") {
                    // This state is published with the hasMore from the previous reply. Example: a
                    // refresh at pageNum 2 publishes, resets to 0 and calls itself once; if the
                    // second reply is also 2000, pageNum is already 0, so the toast shows and the
                    // recursion ends.
                    val pageState = ListDataUiState<VideoTypeListBean.Result.Data.Data_2>(false, isRefresh, hasMore, pageNum, data.data.data)
                    videoTypeList.value = pageState
                    if (isRefresh && pageNum != 0) {
                        pageNum = 0
                        getVideoTypeList(isRefresh, id, ps)
                    } else {
                        ToastUtils.show(StringUtils.getString(R.string.no_mo_data))
                    }
                } else {
                    // Null list data publishes nothing and leaves pageNum unchanged, so the same
                    // page is requested next time.
                    if (data.data.data != null) {
                        // pageNum 0 with an empty list gives true, while an empty list at pageNum
                        // 3 gives false.
                        hasMore = data.data.data.isEmpty() && pageNum == 0
                        val pageState = ListDataUiState<VideoTypeListBean.Result.Data.Data_2>(true, isRefresh, hasMore, pageNum, data.data.data)
                        // pageState already holds the loaded page's number, e.g. 0, while the next
                        // request will send 1.
                        pageNum++
                        videoTypeList.value = pageState
                    }
                }
            }
        })
    }
}
