package com.garrilix.mvvm.ext

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.ListDataUiState

/**
 * Gives the list its layout manager and adapter. [isScroll] false turns off the list's own nested
 * scrolling, for a list inside a scrolling page.
 */
fun RecyclerView.setupRecyclerView(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView {
    this.layoutManager = layoutManager
    this.adapter = adapter
    isNestedScrollingEnabled = isScroll
    return this
}

/** [RecyclerView.setupRecyclerView] with the list passed first. */
@JvmName("setupRecyclerViewOf")
fun setupRecyclerView(
    recyclerView: RecyclerView,
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): RecyclerView = recyclerView.setupRecyclerView(layoutManager, adapter, isScroll)

/**
 * Puts one page of results into [adapter] and ends the refresh or load-more of [refreshLayout]: a
 * refresh replaces the list, a later page is appended, and an empty later page ends the list. A
 * failed request keeps the list and ends the spinner as failed.
 */
fun <T> bindListResult(
    listResult: ListDataUiState<T>,
    adapter: BaseQuickAdapter<T, *>,
    refreshLayout: RefreshLayout
) {
    if (listResult.isRefresh) {
        if (listResult.isSuccess) {
            adapter.setList(listResult.list)
            // A fresh first page turns load-more back on after an earlier page ended the list.
            refreshLayout.setNoMoreData(false)
        }
        // The refresh is ended even on failure, with the outcome passed so the header can show it.
        refreshLayout.finishRefresh(listResult.isSuccess)
    } else if (listResult.isSuccess && listResult.isEmpty) {
        // An empty later page is not appended; it only marks the end of the list.
        refreshLayout.finishLoadMoreWithNoMoreData()
    } else {
        if (listResult.isSuccess) {
            // A successful page with a null list adds nothing.
            adapter.addData(listResult.list.orEmpty())
        }
        // A failed page leaves the list untouched, so loading more can be tried again.
        refreshLayout.finishLoadMore(listResult.isSuccess)
    }
}
