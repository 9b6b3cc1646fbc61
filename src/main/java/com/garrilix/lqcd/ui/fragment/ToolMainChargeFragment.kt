/*
 * Shows the charging screen in one of two modes chosen by AppConfig.isGridLayout(). Grid mode
 * loads a two-column video list with refresh and load-more and starts ChargeService. The other
 * mode shows a linear list of test items. isGridLayout is checked separately in initView,
 * setupRecyclerView and initData, so it must answer the same way each time for the attached
 * adapter to match the data requested. Results arrive through view-model LiveData observed in
 * createObserver. appViewModel.chargingState drives the battery and wave display. EventBus is
 * registered in initView and unregistered in onDestroy, and a TestListRefreshEvent re-requests the
 * test list.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.walk.ToolMainTestModel
import com.garrilix.lqcd.databinding.ToolFragmentMainChargeBinding
import com.garrilix.lqcd.service.ChargeService
import com.garrilix.lqcd.ui.adapter.ToolMainTestAdapter
import com.garrilix.lqcd.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindListResult
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.utils.PowerUtils
import me.hgj.jetpackmvvm.base.appContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ListResult
import unnamed.StatusBarHelper
import unnamed.TestListRefreshEvent
import unnamed.TopInsetHelper

/**
 * 充电页面
 */
class ToolMainChargeFragment : BaseDbFragment<ToolMainChargeViewModel, ToolFragmentMainChargeBinding>() {

    /**
     * Only the adapter for the current mode is attached to recyclerView and receives data.
     */
    private val toolMainTestAdapter: ToolMainTestAdapter by lazy { ToolMainTestAdapter() }
    private val videoTypeListAdapter: ToolVideoTypeListAdapter by lazy { ToolVideoTypeListAdapter() }
    /**
     * This is the last page number reported by a ListResult. It is forwarded with the current
     * items when ToolVideoListFragment opens.
     */
    private var pageNum = 0
    /**
     * The same id is used for the video-type request and passed to ToolVideoListFragment.
     */
    private var channelId = "314701"
    /**
     * Tracks whether the wave is animating so that repeated charging updates do not call start
     * again.
     */
    private var isWaveRunning = false

    override fun initView(savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber registers twice, so the check matters when
        // initView runs again for a recreated view.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Bind ViewModel and data
        mDatabind.viewModel = mViewModel
        mDatabind.clickProxy = ClickProxy()

        // Setup translucent theme
        StatusBarHelper.setTranslucent(mActivity)
        StatusBarHelper.setLightStatusBar(mActivity)
        TopInsetHelper.applyTopInset(mDatabind.translucentLayout, StatusBarHelper.getStatusBarHeight(mActivity))
        setupRecyclerView()

        mDatabind.waveView.setAnimationSpeed(80)
        if (AppConfig.isGridLayout()) {
            ChargeService.startService(mActivity)
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initData() {
        if (AppConfig.isGridLayout()) {
            loadData(true)
            // The title is set right after the first load starts; the other branch sets its own
            // title.
            mViewModel.getMainTitle().value = "充电视频"
        } else {
            mViewModel.requestToolMainTest()
            mViewModel.getMainTitle().value = "专业评测"
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each chargingState emission refreshes the whole battery display.
        appViewModel.chargingState.observeInFragment(this) {
            updateBattery(it)
        }
        mViewModel.getMainTestResult().observe(viewLifecycleOwner) { updateTestList(it) }
        mViewModel.getVideoTypeListData().observe(viewLifecycleOwner) { handleRefreshResult(it) }
    }


    /**
     * 更新电量显示
     */
    private fun updateBattery(isCharging: Boolean) {
        // The level is re-read from PowerUtils on every call, so the numbers change only when
        // chargingState emits.
        val batteryLevel = PowerUtils.getBatteryLevel(appContext)
        mViewModel.getSubtitle().value = "$batteryLevel%"
        mViewModel.getLoading().value = isCharging
        mDatabind.circularProgressBar.progress = batteryLevel.toFloat()

        val currentLevel = batteryLevel
        mDatabind.waveView.progress = currentLevel
        // Example: level 19 takes the second color pair, and level 20 or higher takes the first.
        if (currentLevel >= 20) {
            mDatabind.waveView.setFrontWaveColor(Color.parseColor("#08FCC3"))
            mDatabind.waveView.setBehindWaveColor(Color.parseColor("#5DFFDA"))
        } else {
            mDatabind.waveView.setFrontWaveColor(Color.parseColor("#FF9E57"))
            mDatabind.waveView.setBehindWaveColor(Color.parseColor("#FF6200"))
        }

        // start runs only on the change to charging, while stop runs on every non-charging update
        // and resets the flag.
        if (isCharging) {
            if (!isWaveRunning) {
                mDatabind.waveView.start()
                isWaveRunning = true
            }
        } else {
            mDatabind.waveView.stop()
            isWaveRunning = false
        }
    }


    /**
     * 设置 RecyclerView 类型
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        if (AppConfig.isGridLayout()) {
            mDatabind.recyclerView.setupRecyclerView(
                layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL),
                adapter = videoTypeListAdapter,
                false
            )
            videoTypeListAdapter.setOnItemClickListener { adapter, view, position ->
                startVideoList(adapter, view, position)
            }
            // A pull-to-refresh is a load with showLoading true; load-more passes false.
            mDatabind.refreshLayout.setOnRefreshListener { loadData(true) }
            mDatabind.refreshLayout.setOnLoadMoreListener { loadData(false) }
        } else {
            mDatabind.recyclerView.setupRecyclerView(
                layoutManager = LinearLayoutManager(context),
                adapter = toolMainTestAdapter,
                false
            )
            toolMainTestAdapter.setOnItemClickListener { adapter, view, position ->
                toolMainTestAdapter.startEvaluateFragment(adapter, view, position)
            }
        }
    }

    /**
     * 更新评测列表
     */
    private fun updateTestList(it: ToolMainTestModel.Result) {
        // setList replaces the whole list with the latest result.
        toolMainTestAdapter.setList(it.list)
    }


    /**
     * 处理刷新结果
     */
    private fun handleRefreshResult(it: ListResult) {
        // pageNum is stored before binding, so a later item click forwards the newest page number.
        pageNum = it.pageNum
        // The result, adapter and refresh layout are handed to bindListResult together.
        bindListResult(it, videoTypeListAdapter, mDatabind.refreshLayout)
    }

    /**
     * 开始加载数据
     */
    private fun loadData(showLoading: Boolean) {
        if (showLoading) {
            // Both branches only show the spinner; the request below is the one load, and its
            // result finishes the spinner.
            mDatabind.refreshLayout.autoRefreshAnimationOnly()
        } else {
            mDatabind.refreshLayout.autoLoadMoreAnimationOnly()
        }
        channelId.let {
            // showLoading is forwarded unchanged, and the page size is always "20".
            mViewModel.getVideoTypeList(showLoading, id = it, ps = "20")
        }
    }

    /**
     * 打开视频列表
     */
    private fun startVideoList(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // toMutableList passes a new list holding the current items. The clicked position,
        // channelId and pageNum go with it.
        BaseReplaceFragmentActivity.startFragment(
            ToolVideoListFragment.newInstance(
                channelId, pageNum, position,
                videoTypeListAdapter.data.toMutableList()
            ),
            mActivity
        )
    }

    inner class ClickProxy

    /**
     * 点击 item 后开始加载对应的 Fragment
     */
    private fun ToolMainTestAdapter.startEvaluateFragment(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ) {
        // type comes from the adapter row, while id comes from the view model's last result at the
        // same position. This relies on updateTestList having filled the adapter from that result.
        // If the result or entry is missing, toString() yields the text "null".
        val type = data[position].type
        val id = mViewModel.getMainTestResult().value?.list?.get(position)?.id.toString()
        val fragment: Fragment? = when (type) {
            "1", "2" -> ToolEvaluateWhyFragment().apply {
                arguments = Bundle().apply {
                    // Type "1" becomes index 0, and type "2" becomes index 1.
                    putInt("index", type.toInt() - 1)
                    putString("id", id)
                }
            }

            "3" -> ToolEvaluatePainLevelFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
            else -> null
        }

        // Unrecognized types produce null, so nothing opens.
        fragment?.let {
            BaseReplaceFragmentActivity.startFragment(it, mActivity)
        }
    }

    /**
     * 收到事件后重新请求评测列表
     */
    @Subscribe
    fun initEvent(event: TestListRefreshEvent) {
        // The new result reaches updateTestList through the getMainTestResult observer.
        mViewModel.requestToolMainTest()
    }

}
