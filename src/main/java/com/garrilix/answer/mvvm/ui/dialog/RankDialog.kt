/*
 * Shows a centered ranking popup that switches between a level ranking (type 0) and a gold ranking
 * (type 1), both read from the single response in AnswerHomeViewModel.rankLiveData. onCreate binds
 * the layout, starts on type 0, wires pull-to-refresh, the list and the observer, then requests
 * data. renderResult handles each response; on SUCCESS it fills the user's own rank line, puts the
 * first three entries into the three top views and the rest into RankAdapter. Switching tabs
 * re-renders the cached response and only sends a new request when none has arrived yet.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogRankBinding
import com.garrilix.answer.mvvm.ui.adapter.RankAdapter
import com.garrilix.answer.mvvm.ui.customview.FirstThreeView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.RankBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.Retryable
import com.garrilix.common.network.Status
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import com.garrilix.common.utils.ScreenUtils

@SuppressLint("ViewConstructor")
class RankDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext), Retryable {

    private var binding: DialogRankBinding? = null

    private val rankAdapter by lazy { RankAdapter() }

    override fun getImplLayoutId(): Int = R.layout.dialog_rank

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.retryable = this
        // The type lives in the binding so the layout can see the active tab; 0 means level and 1
        // means gold.
        binding?.type = 0
        binding?.viewModel = mVm
        binding?.clickHandler = ClickHandler()
        binding?.refreshLayout?.setOnRefreshListener {
            getData()
            // The spinner is cleared after 4000 ms even if no response arrives; a response clears
            // it sooner through the observer.
            binding?.root?.postDelayed({
                binding?.refreshLayout?.isRefreshing = false
            }, 4000L)
        }
        initRecyclerView()
        observeViewModel()
        getData()
    }

    private fun getData() {
        // Both tabs send the same "2" argument, because renderResult reads the level and gold
        // lists from one response.
        mVm.requestRank("2")
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(ScreenUtils.dp2px(8), 0, false))
            adapter = rankAdapter
        }
    }

    private fun observeViewModel() {
        // Observes with the dialog as lifecycle owner; each emission stops refreshing and renders
        // for whatever tab binding.type holds at that moment.
        mVm.rankLiveData.observe(this) { response ->
            binding?.refreshLayout?.isRefreshing = false
            renderResult(binding?.type ?: 0, response)
        }
    }

    private fun renderResult(type: Int, response: ApiResponse<RankBean.Result>) {
        // Every status is stored on the binding for the layout, but only SUCCESS changes the views
        // below; other statuses leave earlier content in place.
        this.binding?.apiResponse = response
        when (response.status) {
            Status.SUCCESS -> {
                val data = response.data
                binding?.apply {
                    if (type == 0) {
                        userRank = data?.level_user_rank
                        rankText.text = data?.level_user_rank?.guan
                    } else {
                        userRank = data?.user_gold_rank
                        // Wraps the gold amount in a red font tag and parses it as HTML; a missing
                        // gold value leaves only 元 in red.
                        rankText.text =
                            Html.fromHtml("已获<font color='#F0393A'>${data?.user_gold_rank?.gold ?: ""}元</font>")
                    }
                }

                val list = if (type == 0) {
                    data?.level_list
                } else {
                    data?.gold_list
                }

                if (!list.isNullOrEmpty()) {
                    binding?.apply {
                        gpRank.visible()
                        tvNoData.gone()
                    }

                    rankAdapter.type = type
                    // Rows after the top three go to the adapter: a 5-item list gives the items at
                    // index 3 and 4, while 3 or fewer items give an empty list.
                    rankAdapter.dataList = if (type == 0) {
                        sliceFromFourth(data?.level_list)
                    } else {
                        sliceFromFourth(data?.gold_list)
                    }
                    bindTopThree(binding?.type ?: 0, data?.level_list, data?.gold_list)
                } else {
                    binding?.apply {
                        gpRank.gone()
                        tvNoData.visible()
                    }
                    // The empty state resets the adapter to type 0 with no rows, whichever tab is
                    // shown.
                    rankAdapter.type = 0
                    rankAdapter.dataList = emptyList()
                }
            }

            else -> {}
        }
    }

    private fun sliceFromFourth(list: List<RankBean.Result.RankItemBean>?): List<RankBean.Result.RankItemBean>? {
        return if ((list?.size ?: 0) > 3) {
            // subList returns a view over the response list rather than a copy, so the adapter
            // shares storage with the LiveData value.
            list?.subList(3, list.size)
        } else {
            emptyList()
        }
    }

    private fun bindTopThree(
        type: Int, levelList: List<RankBean.Result.RankItemBean>?,
        goldList: List<RankBean.Result.RankItemBean>?
    ) {
        val list = if (type == 0) levelList else goldList
        if (!list.isNullOrEmpty()) {
            bindTopItem(type, binding?.firstView, list[0])
        }
        // With fewer than three entries, the top views without an entry are not bound and keep any
        // earlier content.
        if ((list?.size ?: 0) > 1) {
            bindTopItem(type, binding?.secondView, list?.get(1))
        }
        if ((list?.size ?: 0) > 2) {
            bindTopItem(type, binding?.thirdView, list?.get(2))
        }
    }

    private fun bindTopItem(
        type: Int,
        view: FirstThreeView?,
        data: RankBean.Result.RankItemBean?
    ) {
        view?.apply {
            setHeadImg(data?.pic ?: "")
            setName(data?.uname ?: "暂无名字")
            setPass(if (type == 0) {
                data?.guan ?: ""
            } else {
                "已获<font color='#F0393A'>${data?.gold ?: ""}元</font>"
            })
        }
    }

    private fun changeType(type: Int) {
        // Tapping the active tab again returns here, so it neither re-renders nor requests.
        if (binding?.type == type) return
        binding?.type = type
        val value = mVm.rankLiveData.value
        // With no response yet there is nothing to re-render, so a request is sent; its result
        // will render under the new type through the observer.
        if (value == null) {
            getData()
            return
        }
        renderResult(binding?.type ?: 0, value)
    }

    inner class ClickHandler {
        fun onLevelClick() {
            changeType(0)
        }

        fun onGoldClick() {
            changeType(1)
        }

        fun onDismissClick() {
            dismiss()
        }
    }

    /**
     * Retryable hook set on the binding; it sends the same request as pull-to-refresh.
     */
    override fun retry() {
        getData()
    }
}
