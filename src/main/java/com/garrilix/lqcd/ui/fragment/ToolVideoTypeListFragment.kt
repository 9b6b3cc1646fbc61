/*
 * Shows videos of one type in a two-column staggered grid with pull-to-refresh and load-more. The
 * type comes from the "TYPE" argument. Requests go through loadData to the view model, and results
 * come back in handleListResult, which records the page number and lets bindListResult fill the
 * adapter and end the spinner. Tapping an item opens ToolVideoListFragment with the grid's items,
 * the page number and the tapped position, so the vertical player continues from the same list.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.lqcd.databinding.ToolFragmentVideoTypeListBinding
import com.garrilix.lqcd.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.lqcd.viewmodel.VideoTypeListViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindListResult
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.ListResult
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ToolVideoTypeListFragment :
    BaseDbFragment<VideoTypeListViewModel, ToolFragmentVideoTypeListBinding>() {
    /**
     * Last pageNum reported by a result; it is handed on when an item is opened so the player
     * keeps paging from there.
     */
    private var page = 0
    /**
     * Used until initView reads the "TYPE" argument, and kept as the default when that argument is
     * missing.
     */
    private var videoType = "315873"

    companion object {
        /**
         * Passes the type through arguments, where initView reads it.
         */
        fun newInstance(type: String): ToolVideoTypeListFragment {
            val args = Bundle()
            val fragment = ToolVideoTypeListFragment()
            args.putString("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }


    private fun onRefresh(it: RefreshLayout) {
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        if (refresh) {
            // Shows the refresh or load-more spinner while the request runs.
            // bindListResult is expected to finish it when results arrive.
            mDatabind.refreshLayout.autoRefreshAnimationOnly()
        } else {
            mDatabind.refreshLayout.autoLoadMoreAnimationOnly()
        }
        // Page size is always 20 here, for both refresh and load-more.
        mViewModel.requestVideoTypeList(refresh, videoType,"20")
    }

    private fun onLoadMore(it: RefreshLayout) {
        loadData(false)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // toList copies the adapter's items, so the player gets its own snapshot of the list.
        BaseReplaceFragmentActivity.startFragment(
            ToolVideoListFragment.newInstance(
                videoType, page, position,
                videoTypeListAdapter.data.toList()
            ), mActivity
        )
    }

    private val videoTypeListAdapter by lazy {
        ToolVideoTypeListAdapter()
    }

    private fun handleListResult(it: ListResult) {
        // Stored before binding so that a tap after this result passes the matching page.
        page = it.pageNum
        bindListResult(
            listResult = it,
            adapter = videoTypeListAdapter,
            refreshLayout = mDatabind.refreshLayout
        )
    }

    private fun initRecyclerView() {
        // 初始化Recycler
        mDatabind.rvVideo.apply {
            setupRecyclerView(
                this,
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                videoTypeListAdapter,
                false
            )

        }
        videoTypeListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    //观察者模式，监听的livedata写到这里
    override fun createObserver() {
        // Observed with the view lifecycle, so results stop being delivered once the view is
        // destroyed.
        mViewModel.videoTypeListResult.observe(
            viewLifecycleOwner,
            ::handleListResult
        )
    }

    //请求数据,业务请求写到这里
    override fun initData() {
        loadData(true)
    }

    //跟控件绑定,视图渲染操作写到这里
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        val bundle = arguments
        if (bundle != null) {
            videoType = bundle.getString("TYPE", "315873")
        }

        // 初始化Recycler
        initRecyclerView()
        // 初始化刷新数据
        mDatabind.refreshLayout.setOnRefreshListener { onRefresh(it) }
        mDatabind.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only when the grid is still empty, for example after a failed first
        // load.
        if (videoTypeListAdapter.data.isEmpty()) {
            loadData(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
