/*
 * Shows a bottom popup of game tasks split into two tabs, type 1 and type 2, and lets the user
 * claim rewards or jump to the screen for each task. Lists are requested through the view model
 * with the selected tab's type. Replies come back on gameTaskListLiveData, where each list is
 * cached in gameTaskCache by mVm.gameTaskListType and drawn only if it matches the selected tab. A
 * tap on a task either dismisses the popup and calls a navigation callback, or requests a reward.
 * The reward reply arrives on gameTaskResultLiveData and marks that item finished in both the
 * cache and the adapter.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import com.garrilix.common.utils.ScreenUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit,
) : BottomPopupView(mContext), Retryable {

    /**
     * Stays null until onCreate binds the inflated layout, which is why every later access uses ?.
     * calls.
     */
    private var binding: DialogGameTaskBinding? = null

    /**
     * Starts true, so the first onShow requests data. After that it is set again only by a sign-in
     * tap, or when the list still holds status 0 items.
     */
    private var needReCall = true

    private val gameTaskAdapter by lazy { GameTaskAdapter() }

    /**
     * These three fields record the tapped item, its index and the tab it came from. The reward
     * reply can arrive after a tab switch and still update the right cached list.
     */
    private var takePosition = -1

    private var takeTaskData: GameTaskBean.Result.TaskItemBean? = null

    private var takeType = 1

    // 标记Type=1的列表是否需要在下次显示时刷新
    private var needRefreshTabType1 = false

    // 标记Type=2的列表是否需要在下次显示时刷新
    private var needRefreshTabType2 = false


    /**
     * 获取游戏任务数据
     */
    private fun getData() {
        // The selected tab, 1 or 2, is sent as a string, so a request always asks for the visible
        // tab.
        mVm.requestGameTaskList(binding?.type.toString())
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_game_task

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // The popup acts as the lifecycle owner for the binding and for both observe(this)
            // calls below.
            lifecycleOwner = this@GameTaskDialog
            type = 1
            viewModel = mVm
            click = TabClickHandler()

            // 设置下拉刷新
            swipeRefresh.setOnRefreshListener {
                getData()
                // 4秒后停止刷新动画
                root.postDelayed({ swipeRefresh.isRefreshing = false }, 4000L)
            }
        }

        // 初始化RecyclerView
        initRecyclerView()
        observeViewModel()
        getData()
    }

    override fun onShow() {
        super.onShow()
        val unFinishList = gameTaskAdapter.data.filter {
            it.status == 0
        }

        // Any status 0 item forces a refresh on every show, because it may have been finished on
        // another screen.
        if (unFinishList.isNotEmpty()) {
            needReCall = true
        }

        if (needReCall) {
            needReCall = false
            getData()
        }

        val isFirstType = binding?.type == 1
        // currentType is the tab that is not selected. For example, while tab 1 is shown and
        // cache[2] holds a status 0 item, needRefreshTabType2 becomes true, and the next switch to
        // tab 2 fetches it again instead of using the cache.
        val currentType = if (isFirstType) 2 else 1
        if (mVm.gameTaskCache.isNotEmpty()) {
            mVm.gameTaskCache[currentType]?.filter { it.status == 0 }?.let {
                if (it.isNotEmpty()) {
                    if (currentType == 1) {
                        needRefreshTabType1 = true
                    } else {
                        needRefreshTabType2 = true
                    }
                }
            }
        }
    }

    override fun retry() {
        getData()
    }
    /**
     * 观察ViewModel
     */
    private fun observeViewModel() {
        // 游戏任务数据Api 观察者
        mVm.gameTaskListLiveData.observe(this) { response ->
            binding?.apply {
                // Every reply ends a pull-to-refresh, whether it succeeded or not.
                swipeRefresh.isRefreshing = false
                this.response = response
            }
            when (response.status) {
                Status.SUCCESS -> {
                    val data = response.data?.taskList
                    // Cache under the reply's tab so selectTab can redraw a tab without a request;
                    // a reply for the tab that is not selected is only cached.
                    mVm.gameTaskCache[mVm.gameTaskListType] = data
                    // A reply for the other tab is cached but not drawn, so a late answer cannot
                    // overwrite the visible list.
                    if (mVm.gameTaskListType != binding?.type) return@observe
                    // 展示成功UI
                    binding?.recyclerView?.visible()
                    // 设置数据
                    gameTaskAdapter.setList(response.data?.taskList)
                }

                Status.EMPTY -> {
                    // An empty reply falls back to the cached list of the selected tab. With no
                    // cache, the list is left unchanged.
                    val cacheList = mVm.gameTaskCache[binding?.type]
                    if (!cacheList.isNullOrEmpty()) {
                        gameTaskAdapter.setList(cacheList)
                        binding?.recyclerView?.visible()
                    }
                }

                else -> {}
            }
        }
        mVm.gameTaskResultLiveData.observe(this) { resultData ->
            resultData?.let {
                //变为已完成状态
                takeTaskData?.status = 2
                // Updates the same index in the cached list of the tab the tap came from, so
                // redrawing that tab from the cache shows the item as claimed.
                mVm.gameTaskCache[takeType]?.get(takePosition)?.status = 2
                if (binding?.type == takeType) {
                    // The adapter is updated only if the user is still on the tab that was tapped.
                    gameTaskAdapter.setData(takePosition, takeTaskData!!)
                }
                // Clearing the value stops LiveData from replaying this reward to the observer
                // later. The let above skips the null.
                mVm.gameTaskResultLiveData.value = null
                //领取成功Toast
                ToastUtils.show("恭喜您领了${resultData.red}元")
                val takeList = gameTaskAdapter.data.filter {
                    it.status == 1
                }
                // If claimable items are left, the popup stays open and the listener gets false.
                // Otherwise it closes and the listener gets true.
                if (takeList.isNotEmpty()) {
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }

        }
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            // Adds 8 dp of spacing between rows.
            addItemDecoration(LinearSpacingItemDecoration(ScreenUtils.dp2px(8), 0, false))
            adapter = gameTaskAdapter
        }

        // RecyclerView 子项目的点击事件监听
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (ClickUtils.canClick().not()) return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            if (view.id == R.id.stv_btn) {
                // Status 0 sends the user to the task by its type. Status 1 claims the reward.
                // Other statuses do nothing.
                when (item.status) {
                    0 -> {
                        when (item.type) {
                            //去答题
                            2, 4, 7 -> {
                                dismiss()
                                goAnswerListener.invoke()
                            }
                            // 去提现
                            8 -> {
                                dismiss()
                                goAnswerWithdraw.invoke()
                            }
                            //去签到
                            1 -> {
                                dismiss()
                                // Forces a fresh list when the popup is shown again after signing
                                // in.
                                needReCall = true
                                goSignInListener.invoke()
                            }

                            else -> {
                            }
                        }
                    }

                    1 -> {
                        takeTaskData = gameTaskAdapter.getItem(position)
                        takePosition = position
                        takeType = binding?.type ?: 1
                        EventTracker.getInstance()
                            .trackEvent(AppConfig.EVENT_PAGE, "cgtasklist_dlqbutton_click")
                        mVm.requestGameTaskRed(takeTaskData?.id.toString())
                    }

                    else -> {
                    }
                }
            }

        }
    }

    // 选择标签
    private fun selectTab(type: Int) {
        // Tapping the tab that is already selected does nothing.
        if (binding?.type == type) return
        binding?.type = type

        val needRefresh = when (type) {
            1 -> needRefreshTabType1
            2 -> needRefreshTabType2
            else -> false
        }
        if (needRefresh) {
            // 有未完成任务时，刷新当前选中的标签
            needRefreshTabType1 = false
            needRefreshTabType2 = false
            getData()
        } else {
            val cacheList = mVm.gameTaskCache[type]
            // With no cache, the list is hidden until the request answers.
            if (cacheList.isNullOrEmpty()) {
                binding?.recyclerView?.gone()
                getData()
            } else {
                // A cache hit is replayed as a fake success response. Because gameTaskListType is
                // set to the new tab first, the observer's tab check passes and it draws the
                // cached list without a network call.
                mVm.gameTaskListType = type
                mVm.gameTaskListLiveData.value =
                    ApiResponse.success(
                        result = GameTaskBean.Result(taskList = cacheList)
                    )
            }
        }
    }

    /**
     * 标签点击事件处理类
     * 用于DataBinding UI绑定
     */
    inner class TabClickHandler {
        /**
         * Called from the layout through the click variable set in onCreate.
         */
        fun onFirstTabClick() {
            selectTab(1)
        }

        fun onSecondTabClick() {
            selectTab(2)
        }
    }
}
