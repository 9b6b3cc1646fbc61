package unnamed

import com.garrilix.common.model.callshow.VideoTypeListBean

/**
 * One page of a paged list request, as a view model posts it to its screen: whether the request
 * worked ([errMessage] says why not), whether it was a refresh (first page) or a further page,
 * whether the server has more, the page number and the items.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean = false,
    val hasMore: Boolean = false,
    val pageNum: Int = 0,
    val list: List<T>? = null,
    val errMessage: String = ""
) {
    /** True when the page brought no items. */
    val isEmpty: Boolean
        get() = list.isNullOrEmpty()
}

/** A page of charge videos. */
typealias ListResult = ListDataUiState<VideoTypeListBean.Result.Data.Data_2>
