/*
 * Shows a sign-in popup that splits a daily reward list across two grids and lets the user pick a
 * day. The picked day's flags decide the sign button's image and whether it is enabled. setData
 * must be called before onCreate, which picks the starting day, binds the layout, registers with
 * EventBus and fills both adapters. The bound handler either reports a cancel or requests a reward
 * video, and the matching GoldContinueEvent then reports state "2" for the selected day.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerQySignInBinding
import com.garrilix.answer.mvvm.ui.adapter.SignInQYAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.GoldContinueEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SuspendBlock

/**
 * 签到弹窗
 * */
@SuppressLint("ViewConstructor")
class AnswerQYSignInDialog(
    activity: Activity,
    private val cancelCallback: SuspendBlock<String, String, Unit>
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView, so earlier calls skip every UI step.
     */
    private var binding: DialogAnswerQySignInBinding? = null
    private var dataList: List<AnswerSignInBean.Result.Daily_gold>? = null
    /**
     * Replaced in onCreate by the first non-empty of three filters, and only its first item is
     * used.
     */
    private var signedList: List<AnswerSignInBean.Result.Daily_gold>? = emptyList()
    private var selectedDay: AnswerSignInBean.Result.Daily_gold? = null

    private val signInAboveAdapter: SignInQYAdapter by lazy { SignInQYAdapter() }
    private val signInBelowAdapter: SignInQYAdapter by lazy { SignInQYAdapter() }

    fun setData(data: List<AnswerSignInBean.Result.Daily_gold>?) {
        this.dataList = data
    }

    fun markSigned() {
        binding?.signButton?.apply {
            isEnabled = false
            setImageResource(R.mipmap.answer_qy_btn_mrzl)
        }
        // The button is disabled even when this returns early because there is no data or no
        // selected day.
        if (dataList.isNullOrEmpty() || selectedDay == null) return
        for (item in dataList!!) {
            if (selectedDay?.day == item.day) {
                // An is_signed of 0 fits neither enabled branch of updateSignButton, so selecting
                // this day again leaves the button disabled.
                item.is_signed = 0
                item.status = "已领取"
                break
            }
        }
        refreshAdapters()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 使用 DataBindingUtil 初始化 binding
        binding = DataBindingUtil.bind(popupImplView)
        // 绑定ad数据
        showBannerAd(binding?.adContainer, BottomADParam(true, "千元答题签到弹窗", ""))

        // 初始化 signedList
        signedList = dataList?.filter {
            it.is_today == true && it.is_signed == 1
        }
        // The fallback order is today's item with is_signed 1, then any item with is_signed 1,
        // then today's item. If all three are empty, selectedDay stays null.
        if (signedList.isNullOrEmpty()) {
            signedList = dataList?.filter { item ->
                item.is_signed == 1
            }
        }
        if (signedList.isNullOrEmpty()) {
            signedList = dataList?.filter { item ->
                item.is_today == true
            }
        }
        // 如果 signedList 不为空，则更新 selectedDay
        if (!signedList.isNullOrEmpty()) {
            signedList?.firstOrNull()?.let {
                selectedDay = it
                updateSignButton()
            }
        }

        // 设置 recyclerView
        binding?.apply {
            // RecyclerView
            signInAboveRecycler.adapter = signInAboveAdapter
            signInBelowRecycler.adapter = signInBelowAdapter
            // 设置 handler
            handler = SignInHandler()
        }

        refreshAdapters()

        // 添加监听器
        signInAboveAdapter.setOnItemClickListener { _, _, position ->
            selectedDay = signInAboveAdapter.data[position]
            updateSignButton()
            // 更新各项目的选中状态
            signInAboveAdapter.data.forEach { item ->
                item.isSelect = item.day == selectedDay?.day
            }
            // Only this grid's items are re-flagged and redrawn; the other grid's isSelect flags
            // are not touched here.
            signInAboveAdapter.notifyDataSetChanged()
        }
        signInBelowAdapter.setOnItemClickListener { _, _, position ->
            selectedDay = signInBelowAdapter.data[position]
            updateSignButton()
            // 更新各项目的选中状态
            signInBelowAdapter.data.forEach { item ->
                item.isSelect = item.day == selectedDay?.day
            }
            signInBelowAdapter.notifyDataSetChanged()
        }

    }

    private fun refreshAdapters() {
        // 确保今天的数据和选中的日期数据保持一致
        if (!dataList.isNullOrEmpty()) {
            var today = 0
            // today ends as the day of the last item with is_today true, or 0 if there is none or
            // its day is null, and is then copied into every item.
            dataList!!.forEach { item ->
                item.isSelect = item.day == selectedDay?.day
                if (item.is_today == true) {
                    today = item.day ?: 0
                }
            }
            dataList!!.forEach { item ->
                item.today = today
            }
        }
        // Elvis binds before the comparison, so a null list counts as size 0. With seven items the
        // upper grid gets indices 0–3 and the lower grid 4–6; with fewer than seven the lower grid
        // gets the whole list.
        signInAboveAdapter.setList(if (dataList?.size ?: 0 > 3) dataList?.subList(0, 4) else dataList)
        signInBelowAdapter.setList(if (dataList?.size ?: 0 >= 7) dataList?.subList(4, 7) else dataList)
    }

    private fun updateSignButton() {
        if (selectedDay == null) return
        binding?.signButton?.apply {
            // is_today must be exactly false, so a null is_today skips both this branch and the
            // today branch and ends in the disabled else case.
            val canSign = selectedDay?.is_today == false && selectedDay?.is_signed == 1
            val isButtonVisible: Boolean

            when {
                canSign -> {
                    isButtonVisible = true
                    setImageResource(R.mipmap.answer_qy_btn_buqian)
                }

                selectedDay?.is_today == true -> {
                    if (selectedDay?.is_signed == 1) {
                        isButtonVisible = true
                        setImageResource(R.mipmap.answer_qy_btn_lingqu)
                    } else {
                        isButtonVisible = false
                        setImageResource(R.mipmap.answer_qy_btn_mrzl)
                    }
                }

                else -> {
                    isButtonVisible = false
                    setImageResource(R.mipmap.answer_qy_btn_mrzl)
                }
            }

            // Only the enabled state changes; the view's visibility is left as it is.
            this.isEnabled = isButtonVisible
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_qy_sign_in

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerSignEvent(event: GoldContinueEvent?) {
        // Accepts only type 5000 with position SIGN_IN, the values requestRewardVideo sends.
        if (event?.type != 5000 || event.position != AnswerEvent.SIGN_IN) return
        notifyCallback("2")
    }

    private fun notifyCallback(state: String) {
        // Nothing is reported when no day is selected; a null day becomes the text "null" through
        // toString.
        selectedDay?.let {
            cancelCallback.invoke(state, it.day.toString())
        }
    }

    inner class SignInHandler {

        fun onCancelClick() {
            // Reports "0" for both values whatever day is selected, then dismisses.
            cancelCallback.invoke("0", "0")
            dismiss()
        }

        fun requestRewardVideo() {
            // Only starts the video and leaves the popup open; the result arrives later through
            // onAnswerSignEvent.
            showRewardVideo(
                RewardVideoParam().apply {
                    taskId = ""
                    did = ""
                    position = AnswerEvent.SIGN_IN
                    type = 5000
                }
            )
        }
    }
}
