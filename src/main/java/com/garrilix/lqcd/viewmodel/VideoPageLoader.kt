package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.ViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.WalkRepository
import unnamed.ListResult
import unnamed.ResultCallback

/**
 * Pages through one column's videos for a view model: a refresh asks for page 0, a further page
 * for the one after the last page loaded. A page past the end (retcode "2000") comes back as an
 * empty successful page without more; a failed request as a failed page, leaving the page count.
 */
internal class VideoPageLoader(viewModel: ViewModel) {

    private val repo = WalkRepository.create(viewModel)

    /** The page the next further request asks for. */
    var nextPage = 0

    fun load(columnId: String, pageSize: String, refresh: Boolean, onPage: (ListResult) -> Unit) {
        // A refresh leaves nextPage alone until page 0 succeeds.
        val page = if (refresh) 0 else nextPage
        repo.fetchVideoTypeList(columnId, page.toString(), pageSize, object : ResultCallback<VideoTypeListBean.Result> {
            override fun onSuccess(data: VideoTypeListBean.Result?, type: Int) {
                val list = data?.data?.data
                // The end code is checked before the list, so an end page is reported empty even
                // if it carries items.
                if (data == null || data.data.retcode == NO_MORE || list == null) {
                    onPage(ListResult(true, refresh, false, page, emptyList()))
                    return
                }
                // Advanced only on a page with data. A failure or the end code makes the next
                // further request ask for the same page again.
                nextPage = page + 1
                onPage(ListResult(true, refresh, list.isNotEmpty(), page, list))
            }

            override fun onFailure(msg: String?, type: Int) {
                onPage(ListResult(false, refresh, true, page, null, msg ?: ""))
            }
        })
    }

    private companion object {
        const val NO_MORE = "2000"
    }
}
