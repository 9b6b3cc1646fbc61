package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListResult

/**
 * The full-screen video list and its pages: the list's paging and sound-toggle visibility, and
 * for one page the video's name, like count, buffering state and whether it should play.
 */
class ToolVideoDetailViewModel : BaseViewModel() {

    val videoName = MutableLiveData<String>()
    val storeNum = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val playRequest = MutableLiveData<Boolean>()
    val toggleVisible = MutableLiveData<Boolean>()

    private val loader = VideoPageLoader(this)
    private val videoList = MutableLiveData<ListResult?>()

    val videoListResult: LiveData<ListResult?> get() = videoList

    /** [page] is the last page already shown (handed over by the grid); further pages follow it. */
    fun setPage(page: Int) {
        // If the grid showed page 2, the next further request asks for page 3.
        loader.nextPage = page + 1
    }

    fun requestVideoList(type: String, pageSize: String, refresh: Boolean) {
        // A refresh ignores setPage and asks for page 0; nextPage becomes 1 once that succeeds.
        loader.load(type, pageSize, refresh) { videoList.value = it }
    }
}
