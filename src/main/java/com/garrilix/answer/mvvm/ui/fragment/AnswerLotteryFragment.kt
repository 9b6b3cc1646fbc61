/*
 * Runs an ad-gated prize wheel page: it loads page settings from the view model, sets the draw
 * button from the remaining count and cooldown, and starts a spin only after an ad result comes
 * back through EventBus. The draw flow goes from the button click to an ad, then an event handler,
 * then onLotteryStart. The resultData result then turns the wheel, rotateEnd opens the award
 * dialog, its callbacks claim or double the prize, and rewardData triggers a page refetch.
 * lotteryResult, pageBean, countdownSeconds and countDownTimer are shared between these steps.
 * EventBus registration spans onCreate to onDestroy.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.VideoAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerLotteryBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class AnswerLotteryFragment : BaseDbFragment<AnswerLotteryViewModel, FragmentAnswerLotteryBinding>(),
    RotateListener{

    /**
     * 拿到抛出的结果
     */
    private var lotteryResult:AnswerLotteryResultBean? = null

    /**
     * 页面返回参数(服务器配置的参数)
     */
    private var pageBean: AnswerLotteryPageBean? = null

    /**
     * cd倒计时的剩余秒数 用于记住上次的进度
     */
    private var countdownSeconds = -1

    /**
     * Every observer is bound to viewLifecycleOwner, so page, error, result and reward updates
     * stop reaching the UI once the view is destroyed.
     */
    override fun createObserver() {
        mViewModel.pageData.observe(viewLifecycleOwner, Observer { pageBean ->
            showPageView(pageBean)
        })

        mViewModel.errorData.observe(viewLifecycleOwner, Observer { errModel ->
            //显示错误数据
            ToastUtils.show(errModel.errMsg)
            // Any error from the view model shows its message and closes the page rather than
            // leaving a half-filled screen.
            goBack()
        })

        //抽奖结果--设置需要转动那块，比如10块，那么就只转动一次10块结果。
        mViewModel.resultData.observe(viewLifecycleOwner, Observer { resultBean ->
            //完成抽奖 需要显示出弹窗内容
            applyLotteryResult(resultBean)
            //重新拉取接口
            GlobalScope.launch {
                // Refetches the page 300 ms after the wheel is started, so the remaining count and
                // cooldown shown on the button are rebuilt by showPageView.
                delay(300)
                requestPage()
            }
        })

        //领取奖励后的数据
        mViewModel.rewardData.observe(viewLifecycleOwner, Observer {
            // Branches on the stored lotteryResult, not on the emitted reward value. Position 2
            // shows a tip toast, 4, 6 and 8 go to doubling, and 7 closes the page. Any other
            // position only gets the refetch below.
            lotteryResult?.let {
                when(it.jp_pos){
                    2->{
                        showTipToast("时间加速包已生效，系统能量恢复时\n间提升1倍。")
                    }
                    4->{//1能量--默认都有翻倍按钮
                        applyDoubleReward()
                    }
                    6->{//10能量--默认都有翻倍按钮
                        applyDoubleReward()
                    }
                    7->{
                        goBack()
                    }
                    8->{//5能量--默认都有翻倍按钮
                        applyDoubleReward()
                    }
                }
            }

            //延迟重新拉取参数
            GlobalScope.launch {
                delay(300)
                requestPage()
            }
        })
    }

    /**
     * 翻倍奖励：能量翻倍后重新弹出奖励弹窗
     */
    private fun applyDoubleReward() {
        // Doubling happens at most once per result: is_double is cleared before the dialog
        // reopens. For example, position 8 with energy 5 becomes 10, and the reopened dialog's
        // callbacks then skip the retain and ad branches.
        lotteryResult?.let {result->
            if(result.is_double==1){
                result.is_double = 0
                result.energy = result.energy * 2
                showAwardDialog()
            }
        }
    }

    override fun initData() {
        requestPage()
    }

    /**
     * Binding click to this lets the layout call onLotteryClick and goBack, and the wheel reports
     * its stop through rotateEnd.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            StatusBarHelper.setTranslucent(it)
            TopInsetHelper.applyTopInset(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
            VideoAdPresenter.getInstance(it)
        }

        mDatabind.viewModel = mViewModel
        mDatabind.click = this
        mDatabind.wheelView.setRotateListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment stays subscribed until onDestroy, past the view's life, so both onEvent
        // handlers check isFragmentInvalid before touching views.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onTick and onFinish from updating text or refetching after the
        // fragment is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * 展示视频广告
     */
    private fun loadRewardAd(code: Int) {
        // The callback is cleared and the ad is tagged with a code. The GoldContinueEvent handler
        // switches on the same AnswerEvent codes, DOUBLE_REWARD and START_LOTTERY, to decide what
        // follows.
        val iAdPresenter = AdPresenter.getInstance(mActivity)
        iAdPresenter.setCallback(null)
        iAdPresenter.loadAd(code, "", "")
        iAdPresenter.showAd(5000, mActivity)
    }

    /**
     * 展示信息流广告
     */
    private fun showFeedAd() {
        // Ad-free users get no feed ad in adContainer.
        if (AppConfig.isAdFree()) {
            return
        }
        val feedAdPresenter = FeedAdPresenter(mActivity)
        feedAdPresenter.loadAd(1,"抽奖赢道具")
        feedAdPresenter.showIn(mDatabind.adContainer, mActivity)
    }

    /**
     * Position 1052 matches the type checked by the ContinueEvent handler, which starts the spin.
     */
    private fun showVideoAd(position:Int) {
        VideoAdPresenter.getInstance(mActivity).showVideo(mActivity,position)
    }

    /**
     * Both back press and outside taps are disabled, so the dialog closes only through its
     * callbacks. For positions 4, 6 and 8 with is_double 1, submit or cancel opens the retain
     * dialog and double plays the DOUBLE_REWARD ad. Positions 2 and 7 claim directly on submit,
     * and 7 opens the other retain dialog on cancel or double.
     */
    private fun showAwardDialog() {
        if (isFragmentInvalid()) {
            return
        }
        lotteryResult?.let {info->
            val builder = XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
            val popupView =
                AnswerLotteryGoldDialog(mActivity,info,
                    submitCallback = {
                        if (info.is_double == 1 && ( info.jp_pos == 4 || info.jp_pos == 6 ||  info.jp_pos == 8 )) {
                            showRetainDialog()
                        } else if (info.jp_pos == 2) {
                            mViewModel.requestReward(info.jp_str,"${info.is_double}")
                        } else if (info.jp_pos == 1) {
                            // For position 1 the page closes only while the fast-pass guide flag
                            // is false. Once it is set, submitting leaves the user on the page.
                            val guide = SpCache.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)
                            if (!guide) {//引导标记未设置时才关闭页面
                                goBack()
                            }
                        } else if (info.jp_pos == 7) {
                            //直接请求接口
                            mViewModel.requestReward(info.jp_str,"${info.is_double}")
                        }
                    },
                    cancelCallback = {
                        if (info.is_double == 1 && ( info.jp_pos == 4 || info.jp_pos == 6 ||  info.jp_pos == 8 )) {//翻倍按钮--
                            showRetainDialog()
                        } else if (info.jp_pos == 7) {
                            showPdRetainDialog()
                        }
                    },
                    doubleCallback = {
                        if (info.is_double == 1 && ( info.jp_pos == 4 || info.jp_pos == 6 ||  info.jp_pos == 8 )) {//翻倍按钮--
                            loadRewardAd(AnswerEvent.DOUBLE_REWARD)
                        } else if (info.jp_pos == 7) {
                            showPdRetainDialog()
                        }
                    })
            builder.asCustom(popupView)
            popupView.show()
        }
    }

    /**
     * 挽留弹窗
     */
    private fun showRetainDialog() {
        // Confirming plays the DOUBLE_REWARD ad, whose event later requests the doubled claim;
        // cancelling does nothing.
        val builder = XPopup.Builder(mActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
        val popupView =
            AnswerLotteryRetainDialog(mActivity,
                cancelCallback = {

                },
                submitCallback = {
                    loadRewardAd(AnswerEvent.DOUBLE_REWARD)
                })
        builder.asCustom(popupView)
        popupView.show()

    }

    /**
     * 挽留弹窗
     */
    private fun showPdRetainDialog() {
        // Confirming reopens the award dialog for the same lotteryResult, so the user can still
        // claim or double.
        val builder = XPopup.Builder(mActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
        val popupView =
            AnswerLotteryPdRetainDialog(mActivity,
                cancelCallback = {

                },
                submitCallback = {
                    showAwardDialog()
                })
        builder.asCustom(popupView)
        popupView.show()

    }

    /**
     * 转盘停止--显示奖励弹窗数据
     */
    override fun rotateEnd(position: Int, des: String?) {
        // The wheel's reported position and description are ignored; the dialog uses the
        // lotteryResult stored before the spin began.
        showAwardDialog()
    }

    override fun rotateBefore(view: ImageView?) {
    }

    override fun rotating(animator: ValueAnimator?) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_answer_lottery
    }

    private fun requestPage(){
        mViewModel.requestPage()
    }

    /**
     * 点击抽奖按钮
     */
    fun onLotteryClick() {
        // Clicks within 1000 ms under the "clickLottery" key are ignored, and only accepted clicks
        // are tracked. When is_not_skip_ad is true the 1052 video is shown; otherwise the
        // selectable ad with START_LOTTERY is loaded.
        if (ClickUtils.canClick("clickLottery", 1000)) {
            if (pageBean?.is_not_skip_ad == true) {//走视频广告
                showVideoAd(1052)
            }else {
                //走选择广告
                loadRewardAd(AnswerEvent.START_LOTTERY)
            }
            EventTracker.getInstance().trackEvent(activity, "lotterypg_beginbutton_click")
        }
    }

    fun goBack(){
        mActivity.onBackPressed()
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GoldContinueEvent?) {
        if (isFragmentInvalid()) {
            return
        }
        // Only type 5000 events are handled; others are dropped.
        if (event != null && event.type == 5000) {
            when (event.position) {
                //从当前看视频提取收益
                AnswerEvent.DOUBLE_REWARD -> {
                    lotteryResult?.let {result->
                        mViewModel.requestReward(result.jp_str,"${result.is_double}")
                    }
                }
                //点击抽奖按钮
                AnswerEvent.START_LOTTERY -> {
                    // The button is greyed and disabled before the spin, so a second draw cannot
                    // start mid-rotation. The refetch after the result restores its state.
                    mDatabind.btnLottery.isEnabled = false
                    mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                    mDatabind.ivIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                    mDatabind.cardView.setStrokeColor(Color.parseColor("#838080"))
                    mViewModel.buttonText.value = "看视频抽奖励"
                    mViewModel.onLotteryStart() //开始转动
                }
            }
        }
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContinueEvent?) {
        if (isFragmentInvalid()) {
            return
        }
        // Type 1052 is the video path from onLotteryClick and applies the same disable-and-spin
        // steps as START_LOTTERY.
        if (event != null && event.type == 1052) {
            mDatabind.btnLottery.isEnabled = false
            mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.cardView.setStrokeColor(Color.parseColor("#838080"))
            mViewModel.buttonText.value = "看视频抽奖励"
            mViewModel.onLotteryStart() //开始转动
        }
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * A null page shows a toast and closes. Otherwise there are three states: cooldown with draws
     * left, ready with draws left, and everything else, which includes zero draws or any negative
     * value, shown as "明日再来".
     */
    private fun showPageView(pageBean: AnswerLotteryPageBean?) {
        if (pageBean == null) {
            ToastUtils.show("获取数据失败！")
            goBack()
            return
        }
        pageBean.let {pb->
            this.pageBean = pb
            mViewModel.countText.value = "(${pb.cj_surplus_count}次)"
            mViewModel.todayText.value = "今日还剩余${pb.cj_surplus_count}次机会"
            if (pb.cd_time > 0 && pb.cj_surplus_count > 0) {
                mDatabind.btnLottery.isEnabled = false
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.cardView.setStrokeColor(Color.parseColor("#838080"))

                //每次进来重新更新cd数据
                if (countdownSeconds!=pb.cd_time){
                    countdownSeconds = pb.cd_time
                    // The duration is seconds times 1000L with one-second ticks. The label uses
                    // whole seconds left, so 29,999 ms left shows "29s后可抽".
                    countDownTimer = object : CountDownTimer(countdownSeconds * 1000L, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (!isFragmentInvalid()) {
                                mViewModel.buttonText.value = "${(millisUntilFinished / 1000).toInt()}s后可抽"
                            }
                        }

                        // Resetting to -1 makes the next positive cd_time start a new timer, and
                        // the refetch 300 ms later should land in the ready branch.
                        override fun onFinish() {
                            countDownTimer?.cancel()
                            countdownSeconds = -1
                            GlobalScope.launch {
                                delay(300)
                                requestPage()
                            }
                        }
                    }
                    countDownTimer?.start()
                }


            } else if (pb.cd_time == 0 && pb.cj_surplus_count > 0){
                // Reset to -1 so a later cooldown, even of the same length as before, starts a
                // fresh timer.
                countdownSeconds = -1
                countDownTimer?.cancel()
                mDatabind.btnLottery.isEnabled = true
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn)
                mDatabind.ivIcon.setImageResource(R.mipmap.answer_lottery_icon_video_yellow)
                mDatabind.cardView.setStrokeColor(Color.parseColor("#AA6929"))
                mViewModel.buttonText.value = "看视频抽奖励"
            } else {
                countDownTimer?.cancel()
                mDatabind.btnLottery.isEnabled = false
                mDatabind.btnLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivIcon.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.cardView.setStrokeColor(Color.parseColor("#838080"))
                mViewModel.buttonText.value = "明日再来"
            }
        }
    }

    /**
     * Stores the result for the dialogs, rewardData and event handlers, and overrides energy by
     * position: 4 becomes 1, 6 becomes 10 and 8 becomes 5. Then the wheel turns to jp_pos; a null
     * result stores null and does not spin.
     */
    private fun applyLotteryResult(lotteryResult:AnswerLotteryResultBean?){
        this.lotteryResult = lotteryResult
        lotteryResult?.let {
            when (it.jp_pos){
                4->it.energy = 1
                6->it.energy = 10
                8->it.energy = 5
            }
            mDatabind.wheelView.startRotate(it.jp_pos)
        }
    }

    private fun showTipToast(tips:String){
        // The tip layout is inflated without a parent and shown as a custom toast view, with the
        // text left-aligned only if the TextView exists.
        val detailsView = LayoutInflater.from(mActivity).inflate(R.layout.view_toast_tips, null)
        val textView = detailsView.findViewById<TextView>(R.id.textView)
        if (textView != null) {
            textView.text = tips
            textView.gravity = Gravity.LEFT
        }
        ToastUtils.showView(mActivity, detailsView)
    }

    override fun onResume() {
        super.onResume()
        // A new feed ad is loaded each time the page resumes, unless ads are turned off.
        showFeedAd()
    }
}
