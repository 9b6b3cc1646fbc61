package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ListResult

/**
 * The video grid of one column: each answer is posted as one page of [videoTypeListResult].
 */
class VideoTypeListViewModel : BaseViewModel() {

    private val loader = VideoPageLoader(this)
    private val videoTypeList = MutableLiveData<ListResult>()

    val videoTypeListResult: LiveData<ListResult> get() = videoTypeList

    fun requestVideoTypeList(refresh: Boolean, type: String, pageSize: String) {
        // Each answer replaces the last value; an observer that is not active sees only the latest
        // page.
        loader.load(type, pageSize, refresh) { videoTypeList.value = it }
    }
}
