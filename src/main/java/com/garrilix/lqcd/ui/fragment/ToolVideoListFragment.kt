/*
 * Shows videos one per page in a vertical ViewPager2, where each page is a ToolVideoDetailFragment
 * that shares one ListControl, all inside a pull-to-refresh layout. Requests go through loadData
 * to the view model, and results come back through videoListResult into handleListResult, which
 * replaces or appends adapter data and ends the spinner. In mode 0 the fragment loads its own
 * first page; in mode 1, set by newInstance, it shows a list handed in and opens at a given
 * position. The page-change callback appends more data near the end and enables refresh only on
 * the first page and load-more only on the last. A mute state in appViewModel drives the toggle
 * button.
 */
package com.garrilix.lqcd.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.lqcd.ui.adapter.VideoListFragmentAdapter
import com.garrilix.lqcd.databinding.ToolFragmentVideoListBinding
import com.garrilix.lqcd.ui.player.ListControl
import com.garrilix.lqcd.viewmodel.ToolVideoDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import unnamed.ListResult
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StatusBarHelper

class ToolVideoListFragment :
    BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoListBinding>() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Video type sent with every request; newInstance overwrites this default.
     */
    private var videoType = "315873"
    /**
     * Page number handed in by newInstance; in mode 1 initData passes it to the view model so
     * later loads continue from there.
     */
    private var page = 0
    private var dataList: MutableList<VideoTypeListBean.Result.Data.Data_2> = mutableListOf()
    /**
     * Index to open in mode 1; initData only jumps to it when it lies within the adapter's item
     * count.
     */
    private var currentPosition = 0
    /**
     * One ListControl shared by the pager logic here and by every detail page the adapter creates,
     * so settings made in initView reach all pages.
     */
    private var playParams = ListControl()
    /**
     * 0 means this fragment loads its own data; 1 means it was built by newInstance with a
     * prepared list.
     */
    private var mode = 0

    private var adapter: VideoListFragmentAdapter<VideoTypeListBean.Result.Data.Data_2>? = null


    companion object {
        /**
         * Builds a fragment in mode 1 by setting its fields directly; the given items are added to
         * the fragment's own list, which initData later hands to the adapter.
         */
        fun newInstance(
            videoType: String,
            page: Int,
            position: Int,
            dataList: List<VideoTypeListBean.Result.Data.Data_2>,
        ): Fragment {
            val fragment = ToolVideoListFragment()
            fragment.mode = 1
            fragment.videoType = videoType
            fragment.dataList.addAll(dataList)
            fragment.currentPosition = position
            fragment.page = page
            return fragment
        }
    }

    private fun createRefreshHeader(
        context: Context,
        refreshLayout: RefreshLayout
    ): RefreshHeader {
        refreshLayout.setPrimaryColorsId(
            com.garrilix.common.R.color.transparent,
            com.garrilix.common.R.color.color_F8F8F8
        )//设置主题颜色
        return ClassicsHeader(context)
    }

    private fun createRefreshFooter(
        context: Context,
        refreshLayout: RefreshLayout
    ): RefreshFooter {
        refreshLayout.setPrimaryColorsId(
            com.garrilix.common.R.color.transparent,
            com.garrilix.common.R.color.color_F8F8F8
        )//设置主题颜色
        return (ClassicsFooter(context)).apply {
            setTextSizeTitle(20f)
        } as RefreshFooter
    }

    /**
     * Pull-down calls onRefresh and pull-up calls onLoadMore, and both end in loadData.
     */
    private fun initRefreshLayout() {
        mDatabind.refreshLayout.run {
            setOnRefreshListener { onRefresh(it) }
            setOnLoadMoreListener { onLoadMore(it) }
            setRefreshHeader(createRefreshHeader(context, this))
            setRefreshFooter(createRefreshFooter(context, this))
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        // A refresh asks for a page size of 10 and replaces the list when it succeeds.
        loadData(true, "10")
    }

    private fun onLoadMore(it: RefreshLayout) {
        loadData(false)
    }

    private fun initVideoListViewPager() {
        // The factory receives an index and url from the adapter and builds a detail page that
        // shares playParams.
        adapter = VideoListFragmentAdapter(this) { index, url  ->
            ToolVideoDetailFragment.create(
                index , url, playParams
            )
        }

        mDatabind.viewPager.run {
            this.adapter = this@ToolVideoListFragment.adapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Starts at -1 so the first selection always runs the checks below.
                private var lastPosition = -1
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (lastPosition == position) return // 停留原地不执行捕获逻辑
                    lastPosition = position
                    // 追加数据
                    val totalCount = this@ToolVideoListFragment.adapter?.itemCount ?: -1
                    // Appends when the pager's current item is within preloadCount of the end or
                    // is the last item, but only when there are more items than preloadCount. For
                    // example, if preloadCount were 3 with 20 items, loading starts at item 17;
                    // with 3 items or fewer it never starts here.
                    if (totalCount > playParams.preloadCount
                        && (/*默认预留最后几条数据追加*/ totalCount - currentItem <= playParams.preloadCount
                                || currentItem == totalCount - 1)
                    ) {
                        loadData(false)
                    }
                    // Load-more by pulling is possible only on the last page, and refresh only on
                    // the first page when playParams allows it; with no adapter totalCount is -1,
                    // so load-more stays off.
                    val enableLoadMore = position == totalCount - 1
                    val enableRefresh = position == 0 && playParams.isRefreshable
                    with(mDatabind.refreshLayout) {
                        setEnableLoadMore(enableLoadMore)
                        setEnableRefresh(enableRefresh)
                    }

                }
            })
            // Keeps up to 7 pages on each side of the current one alive.
            offscreenPageLimit = 7
        }
    }

    /**
     * Page size defaults to 20, and the refresh flag tells the view model whether to replace or
     * append.
     */
    private fun loadData(refresh: Boolean, pageSize: String = "20") {
        if (refresh) {
            // Schedules the spinner to stop after 8000 ms as a failure so it cannot spin without
            // end if no result arrives; handleListResult calls finishRefresh or finishLoadMore
            // when a result does arrive.
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        mViewModel.requestVideoList(videoType, pageSize, refresh)
    }

    /**
     * 处理列表数据结果
     */
    private fun handleListResult(it: ListResult?) {
        // Drops results that arrive while the fragment is being removed.
        if (isRemoving) return
        it?.let {
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // A null list counts as empty, so a successful refresh with no list clears the
                    // pager.
                    adapter?.setData(it.list ?: emptyList<VideoTypeListBean.Result.Data.Data_2>())
                    mDatabind.refreshLayout.finishRefresh()
                } else {
                    adapter?.addData(it.list ?: emptyList<VideoTypeListBean.Result.Data.Data_2>())
                    mDatabind.refreshLayout.finishLoadMore()
                }
            } else {
                // On failure the current items stay as they are and only the spinner is stopped.
                if (it.isRefresh) {
                    mDatabind.refreshLayout.finishRefresh()
                } else {
                    mDatabind.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun updateSelectedState(it: Boolean?) {
        // A null mute state shows the button unselected.
        mDatabind.btnToggle.setSelected(it ?: false)
    }

    //代理点击
    inner class ProxyClick {
        fun onBackClick() {
            // Taps that ClickUtils.canClick rejects for this key and 500 are ignored; otherwise
            // the whole activity is closed.
            if (!ClickUtils.canClick(ProxyClick::class.java.name, 500)) {
                return
            }
            mActivity.finish()
        }

        fun onToggleClick() {
            if (!ClickUtils.canClick()) {
                return
            }
            // Flips the mute state; a null value counts as muted, so the first tap turns the sound on.
            appViewModel.muteState.value = appViewModel.muteState.value == false
        }
    }

    private val proxyClick by lazy { ProxyClick() }

    /**
     * The mute observer is also removed by hand in onDestroy; list results are tied to the
     * fragment's own lifecycle, not to its view's.
     */
    override fun createObserver() {
        super.createObserver()
        appViewModel.muteState.observeInFragment(this) { updateSelectedState(it) }
        mViewModel.videoListResult.observe(
            this@ToolVideoListFragment,
            ::handleListResult
        )
    }

    override fun initData() {
        super.initData()
        // Mode 0 starts with a load-more request of 10 items, so the first results are appended to
        // the empty adapter.
        if (mode == 0) {
            loadData(false, "10")
        } else if (mode == 1) {
            // Mode 1 tells the view model the page already reached, shows the handed-in list and
            // jumps to the chosen item without animation. The adapter is created in initView, so
            // this needs initView to have run first; otherwise the calls on adapter do nothing.
            mViewModel.setPage(page)
            adapter?.setData(dataList)
            var size = adapter?.itemCount ?: 0
            if (currentPosition >= 0 && currentPosition < size) {
                mDatabind.viewPager.setCurrentItem(currentPosition, false)
            }
        }
        // Turns a null mute state into false (sound on) and sets the value again, so observers get the
        // current state.
        appViewModel.muteState.value = appViewModel.muteState.value == true

        // With no items, pull-to-refresh is turned on so the user can retry; otherwise it stays as
        // the page callback set it.
        val size = adapter?.itemCount ?: 0
        if (size <= 0){
            mDatabind.refreshLayout.setEnableRefresh(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setTranslucent(mActivity);
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );
        mDatabind.viewModel = mViewModel
        mDatabind.fragment = proxyClick

        // Set before the pager is built, so pages created from playParams see this value.
        playParams.isFirstPage = mode == 0
        // 播放类型
        playParams.types = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(1)
        } else {
            arrayOf(1, 2, -1)
        }

        // 刷新滑动组件初始化
        initRefreshLayout()
        // 视频列表滑动组件初始化
        initVideoListViewPager()

        mViewModel.toggleVisible.value = !playParams.isRefreshable

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears anything still queued on the main-thread handler before the fragment goes away.
        handler.removeCallbacksAndMessages(null)
        appViewModel.muteState.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only between onResume and onPause.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.hideStatusBar(mActivity)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
