/*
 * Binds the top header item of the home list, a MultiType ItemViewBinder that shows the user id,
 * gold and money balances, a flipper of app cards, up to three task slots, a step-reward button, a
 * countdown red packet and a battery indicator. onBindViewHolder copies a NewHomeMainUserInfo into
 * the ViewHolder's views and into state fields. The ViewHolder's onClick later reads those fields
 * to choose between toasts, listener callbacks, activity launches and EventBus posts. Companion
 * fields carry guide state across binds and holders: lmkhbTaskIndex names the slot holding the
 * lmkhb task, and guideLayerHidden hides that slot while its guide runs. Each holder receives
 * EventBus events only while its countdown view is attached, and each attach points the binder's
 * battery receiver at that holder's battery view.
 */
package com.garrilix.walk.home.view.binder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.airbnb.lottie.LottieAnimationView
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.utils.*
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.utils.AppInstallUtils
import com.garrilix.common.utils.BrandChecker
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MarketUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.TuiAAdView
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.view.BatteryView
import com.garrilix.walk.utils.GoldFormatter
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.utils.TimeFormatUtils

import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.util.getLayoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdConfig2
import unnamed.ApkDownloader
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.FlowTopListener
import unnamed.FloatingHbCallback
import unnamed.ImageLoadTask
import unnamed.ImageLoader
import unnamed.LogUtil
import unnamed.MainThreadHandler
import unnamed.SpCache
import unnamed.UserManager
import unnamed.isActivityAlive
import unnamed.setOnSingleClickListener

/**
 * Keeps the context used for inflating, market jumps, dialogs and downloads, and the listener
 * handed to every bound holder. Per-binder state lives in firstBind, apkDownloader,
 * hasShownCashIcon and the battery receiver, so two binder instances do not share it. They do
 * share the companion fields.
 */
class NewMainStepItemViewBinder(mContext: Context, mFlowTopListener: FlowTopListener) :
    ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {

    private val context = mContext
    private val flowTopListener = mFlowTopListener
    /**
     * True until this binder first records an lmkhb task index. That limits the delayed
     * MainGuideEvent post to at most once per binder instance.
     */
    private var firstBind = true

    companion object {
        /**
         * List index of the first lmkhb task seen while this is -1, shared by every binder and
         * holder. Bind, onGuideTouchEvent and onHomeGuideEvent map 0, 1 and 2 to the left-top,
         * left-bottom and right-top slots. Any other value matches no slot, so those lookups do
         * nothing.
         */
        var lmkhbTaskIndex = -1
        /**
         * Set true by the lmkhb guide's START event and false by its END event. While it is true,
         * every bind ends by hiding the lmkhb slot and stopping its animation.
         */
        private var guideLayerHidden = false
        /**
         * When true, bind hides both step-reward views after updateYundongView has set them. The
         * order matters: this check must run after that call to take effect.
         */
        private var guideActive = false
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ViewHolder,
        item: NewHomeMainUserInfo
    ) {
        LogUtil.d("MainFlowTopItemViewBinder", "onBindViewHolder  ")
        
        // Returns before touching any view when the item has no data. The holder then keeps
        // whatever the previous bind showed, including its listener and userInfo.
        val dataBean = item.data ?: return
        // The feedback button shows only when kf_url is non-empty. onClick reads the same URL from
        // userInfo when the button is tapped.
        holder.feedbackText.visibility = if (TextUtils.isEmpty(item.data.kf_url)) View.GONE else View.VISIBLE
        holder.uidText.text = UserManager.getInstance().userId
        // listener and userInfo are stored on the holder because onClick and the countdown
        // interval listener read them later, outside this method.
        holder.listener = flowTopListener
        holder.userInfo = item

        val list = item.data.jump_app_data
        val mLayoutInflater = getLayoutInflater(context)
        // Stopped on every bind and restarted below only when the rebuilt flipper has more than
        // one page. An empty or null list therefore leaves it stopped and hides the whole card
        // block.
        holder.appFlipper.stopFlipping()
        if (list != null && list.size > 0 && mLayoutInflater != null) {
            // Old pages are removed first, then one page is inflated for each jump_app_data entry
            // in list order. The number of pages always equals the list size after this loop.
            holder.appFlipper.removeAllViews()
            list.forEach { jumpAppInfo ->
                val itemAppFlowBinding = ItemAppFlowBinding.inflate(mLayoutInflater)
                val logo = jumpAppInfo.logo
                val btnText = jumpAppInfo.btn_text
                val desc = jumpAppInfo.desc
                // An empty logo falls back to the default drawable resource instead of a URL.
                // Loading always goes through the application context, not the binder's context.
                ImageLoader.load(
                    AppConfig.appContext, if (TextUtils.isEmpty(logo)) R.drawable.bg_pic_default else logo,
                    itemAppFlowBinding.ivLogo,
                    5f)
                // Empty desc and empty btn_text each fall back to a fixed default text, so a card
                // never shows a blank description or button.
                itemAppFlowBinding.tvDesc.text = if (TextUtils.isEmpty(desc)) "暂无描述" else desc
                itemAppFlowBinding.tvBtn.text = if (TextUtils.isEmpty(btnText)) "去下载" else btnText

                // The listener captures this page's root view so clickAppGuide can remove exactly
                // this page when its app turns out to be installed.
                itemAppFlowBinding.tvBtn.setOnSingleClickListener {
                    clickAppGuide(holder, itemAppFlowBinding.root, jumpAppInfo)
                }
                holder.appFlipper.addView(itemAppFlowBinding.root)
            }
            // app_lunbo_time is read as seconds and falls back to 6 when the expression is null.
            // For example, 6 gives an interval of 6000 ms and 4 gives 4000 ms.
            holder.appFlipper.flipInterval = 1000 * (item.data?.app_lunbo_time ?: 6)
            holder.rootLayout.visible()
            if (holder.appFlipper.childCount > 1) holder.appFlipper.startFlipping()
            else holder.appFlipper.stopFlipping()
        } else {
            holder.rootLayout.gone()
        }

        // Posts true when there are no app cards and false otherwise. That tells subscribers
        // whether the card block above was hidden on this bind.
        EventBus.getDefault().post(HomeListCornersEvent(list == null || list.size <= 0))
        val taskBeanList = item.taskBeanList
        if (taskBeanList.isNullOrEmpty() || taskBeanList.size <= 3) {
            // A null or empty list hides all three slots. With more than 3 items, visibility is
            // left as it was; the index loop below fills and shows only the first three slots.
            when (taskBeanList?.size ?: 0) {
                0 -> {
                    holder.taskLayLeftTop.visibility = View.GONE
                    holder.taskLayLeftBottom.visibility = View.GONE
                    holder.taskLayRightTop.visibility = View.GONE
                }
                1 -> {
                    holder.taskLayLeftTop.visibility = View.VISIBLE
                    holder.taskLayLeftBottom.visibility = View.GONE
                    holder.taskLayRightTop.visibility = View.GONE
                }
                2 -> {
                    holder.taskLayLeftTop.visibility = View.VISIBLE
                    holder.taskLayLeftBottom.visibility = View.VISIBLE
                    holder.taskLayRightTop.visibility = View.GONE
                }
                3 -> {
                    holder.taskLayLeftTop.visibility = View.VISIBLE
                    holder.taskLayLeftBottom.visibility = View.VISIBLE
                    holder.taskLayRightTop.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // The gold text is rewritten only when the value differs from the last one bound to this
        // holder. currentGold then records the new value for the next comparison.
        if (holder.currentGold != dataBean.gold) {
            holder.userGoldText.text = "" + dataBean.gold
        }
        holder.currentGold = dataBean.gold
        // xjhb_money is shown with two decimals. For example, 12.9 shows as 12.90.
        // Zero or negative values always show 0.00.
        if (dataBean.xjhb_money > 0) {
            if (holder.cashMoney != dataBean.xjhb_money) {
                holder.cashMoney = dataBean.xjhb_money
                holder.userMoneyText.text = String.format("%.2f", holder.cashMoney)
            }
        } else {
            holder.cashMoney = 0.0
            holder.userMoneyText.text = String.format("%.2f", holder.cashMoney)
        }

        // When ads are enabled, the ad view loads once now and again 3000 ms later through
        // MainThreadHandler. The delayed task keeps a reference to this holder, so it still runs
        // if the holder is rebound in between.
        if (ClickUtils.isAdEnabled()) {
            holder.adView!!.loadAd("" + AdConfig2.adId, 1)
            MainThreadHandler.postDelayed(object: ImageLoadTask() {
                override fun run() {
                    holder.adView.loadAd("" + AdConfig2.adId, 1)
                }
            }, 3000) //延迟3秒加载
        }

        // Walks every task to look for lmkhb, but only indices 0, 1 and 2 are bound to slots. A
        // task at index 3 or later can still set lmkhbTaskIndex, yet no slot shows it.
        if (!taskBeanList.isNullOrEmpty()) {
            val taskSize = taskBeanList.size - 1
            for (index in 0..taskSize) {
                val task = taskBeanList[index]
                // Records the first lmkhb index only while lmkhbTaskIndex is -1. If this is also
                // this binder's first find, MainGuideEvent is posted 1000 ms later through the
                // item view's queue. If another binder already recorded the index, nothing is
                // posted.
                if (task.type == "lmkhb" && lmkhbTaskIndex == -1) {
                    lmkhbTaskIndex = index
                    if (firstBind) {
                        firstBind = false
                        holder.itemView.postDelayed({
                            EventBus.getDefault().post(MainGuideEvent(0, "首页数据初始化"))
                        }, 1000)
                    }
                }
                when(index) {
                    0 -> {
                        holder.leftTopTask = task
                        // times above 1 is treated as a cooldown. The slot shows the remaining
                        // time and clicks are refused: times 90 passes 90000 ms to formatTime. A
                        // times value of 0 or 1 shows the task name and allows clicks.
                        if (task.times > 1) {
                            holder.canClickLeftTop = false
                            holder.taskNameLeftTop.text = TimeFormatUtils.formatTime(task.times * 1000)
                        } else {
                            holder.canClickLeftTop = true
                            holder.taskNameLeftTop.text = task.name
                        }
                        holder.taskLayLeftTop.visibility = View.VISIBLE
                        // A null type is stored as gold. The stored type then picks the
                        // background: lmkhb and zfblxj each have their own, and every other type
                        // uses the gold one.
                        holder.topLeftType = if (task.type == null) "gold" else task.type
                        if (holder.topLeftType == "lmkhb") {
                            holder.taskLayLeftTop.findViewById<View>(R.id.task_gold_left_top)
                                .setBackgroundResource(R.mipmap.ic_xuanfuhongbao_bg)
                        } else if (holder.topLeftType == "zfblxj") {
                            holder.taskLayLeftTop.findViewById<View>(R.id.task_gold_left_top)
                                .setBackgroundResource(
                                R.mipmap.home_pic_zfb_hb)
                        } else {
                            holder.taskLayLeftTop.findViewById<View>(R.id.task_gold_left_top)
                                .setBackgroundResource(
                                R.mipmap.ic_xuanfujinbi_bg)
                        }
                        // The tag image shows only for lmkhb. Other types make it INVISIBLE, which
                        // keeps its space in the layout, unlike GONE.
                        val clickTaskLeftTopTagImg =
                            holder.taskLayLeftTop.findViewById<View>(R.id.task_gold_left_top_tag)
                        if (holder.topLeftType == "lmkhb") {
                            clickTaskLeftTopTagImg.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                            clickTaskLeftTopTagImg.visibility = View.VISIBLE
                        } else {
                            clickTaskLeftTopTagImg.visibility = View.INVISIBLE
                        }
                        // Clears the slot's old animation and starts the holder's shared shake
                        // animation on it, on every bind of this slot.
                        startBlinkAnimation(holder, holder.taskLayLeftTop)
                    }
                    1 -> {
                        // Applies the same rules as slot 0 to the left-bottom views: times above 1
                        // blocks clicks, a null type becomes gold, and the type picks the
                        // background and tag.
                        holder.leftBottomTask = task
                        if (task.times > 1) {
                            holder.canClickLeftBottom = false
                            holder.taskNameLeftBottom.text =
                                TimeFormatUtils.formatTime(task.times * 1000)
                        } else {
                            holder.canClickLeftBottom = true
                            holder.taskNameLeftBottom.text = task.name
                        }
                        holder.bottomLeftType = if (task.type == null) "gold" else task.type
                        if (holder?.bottomLeftType == "lmkhb") {
                            holder.taskLayLeftBottom.findViewById<View>(R.id.task_gold_left_bottom)
                                .setBackgroundResource(R.mipmap.ic_xuanfuhongbao_bg)
                        } else if (holder?.bottomLeftType == "zfblxj") {
                            holder.taskLayLeftBottom.findViewById<View>(R.id.task_gold_left_bottom)
                                .setBackgroundResource(
                                R.mipmap.home_pic_zfb_hb)
                        } else {
                            holder.taskLayLeftBottom.findViewById<View>(R.id.task_gold_left_bottom)
                                .setBackgroundResource(
                                R.mipmap.ic_xuanfujinbi_bg)
                        }
                        holder.taskLayLeftBottom.visibility = View.VISIBLE
                        val mClickTaskLeftBottomTagImg =
                            holder.taskLayLeftBottom.findViewById<View>(R.id.task_gold_left_bottom_tag)
                        if (holder?.bottomLeftType == "lmkhb") {
                            mClickTaskLeftBottomTagImg.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                            mClickTaskLeftBottomTagImg.visibility = View.VISIBLE
                        } else {
                            mClickTaskLeftBottomTagImg.visibility = View.INVISIBLE
                        }
                        startBlinkAnimation(holder, holder.taskLayLeftBottom)
                    }
                    2 -> {
                        // Applies the same rules as slot 0 to the right-top views, storing the
                        // task in rightTopTask for onClick.
                        holder.rightTopTask = task
                        if (task.times > 1) {
                            holder.canClickRightTop = false
                            holder.taskNameRightTop.text =
                                TimeFormatUtils.formatTime(task.times * 1000)
                        } else {
                            holder.canClickRightTop = true
                            holder.taskNameRightTop.text = task.name
                        }
                        holder.topRightType = if (task.type == null) "gold" else task.type
                        if (holder.topRightType == "lmkhb") {
                            holder.taskLayRightTop.findViewById<View>(R.id.task_gold_right_top)
                                .setBackgroundResource(R.mipmap.ic_xuanfuhongbao_bg)
                        } else if (holder.topRightType == "zfblxj") {
                            holder.taskLayRightTop.findViewById<View>(R.id.task_gold_right_top)
                                .setBackgroundResource(
                                R.mipmap.home_pic_zfb_hb)
                        } else {
                            holder.taskLayRightTop.findViewById<View>(R.id.task_gold_right_top)
                                .setBackgroundResource(
                                R.mipmap.ic_xuanfujinbi_bg)
                        }
                        holder.taskLayRightTop.visibility = View.VISIBLE
                        val clickTaskRightTopTagImg =
                            holder.taskLayRightTop.findViewById<View>(R.id.task_gold_right_top_tag)
                        if (holder.topRightType == "lmkhb") {
                            clickTaskRightTopTagImg.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                            clickTaskRightTopTagImg.visibility = View.VISIBLE
                        } else {
                            clickTaskRightTopTagImg.visibility = View.INVISIBLE
                        }
                        startBlinkAnimation(holder, holder.taskLayRightTop)
                    }
                    else -> {
                    }
                }
            }
        }

        // Tracks cashicon-show at most once per binder instance, when any slot holds a zfblxj
        // task. The slot task fields are not cleared between binds, so a slot not refilled this
        // time still counts its previous task.
        if ("zfblxj" == holder.leftTopTask?.type
            || "zfblxj" == holder.leftBottomTask?.type
            || "zfblxj" == holder.rightTopTask?.type) {
            if (!hasShownCashIcon) {
                hasShownCashIcon = true
                EventTracker.getInstance().track(AppConfig.appContext, "cashicon-show")
            }
        }

        // The step reward is claimable when yundong_red_time is 0 or 1, the same threshold the
        // slots use for times. For example, 120 disables it, and updateYundongView shows the wait
        // instead.
        holder.stepRewardEnabled = dataBean.yundong_red_time <= 1
        // The cash-red hint plays only when the left-top slot holds a clickable, visible lmkhb
        // task and isShowGuideLmk is set. The work is posted to the slot's queue, and
        // updateYundongView runs inside the post after clickCashRedLav is made visible. That order
        // makes it hide the finger hint.
        if (holder.canClickLeftTop && dataBean.isShowGuideLmk && holder.topLeftType == "lmkhb"
            && holder.taskLayLeftTop.visibility == View.VISIBLE){
            holder.taskLayLeftTop.post {
                holder?.apply {
                    clickCashRedLav.visibility = View.VISIBLE
                    clickCashRedTipsText.visibility = View.VISIBLE
                    clickCashRedLav.playAnimation()
                    updateYundongView(holder, dataBean)
                }
            }
        } else{
            // Otherwise the cash-red hint is paused and hidden before updateYundongView runs. That
            // order lets the finger hint appear whenever the step reward is claimable.
            holder?.apply {
                clickCashRedLav.pauseAnimation()
                clickCashRedLav.visibility = View.INVISIBLE
                clickCashRedTipsText.visibility = View.INVISIBLE
                updateYundongView(holder, dataBean)
            }
        }

        if (guideActive) {
            holder.unClickGetGoldText.visibility = View.INVISIBLE
            holder.clickGetGoldView.visibility = View.INVISIBLE
        }

        // The formatted sign_hot is cached only when non-empty. An empty result leaves the value
        // stored by an earlier bind in place.
        val signInRmb = GoldFormatter.format(dataBean.sign_hot)
        if (!TextUtils.isEmpty(signInRmb)) {
            SpCache.put("KEY_SIGN_RMB_COUNT", signInRmb)
        }

        // Runs last so it overrides the VISIBLE state and shake animation that the slot loop just
        // applied, for as long as the lmkhb guide is running.
        if (guideLayerHidden) {
            val targetView = when (lmkhbTaskIndex) {
                0 -> holder.taskLayLeftTop
                1 -> holder.taskLayLeftBottom
                2 -> holder.taskLayRightTop
                else -> null
            }
            targetView?.visibility = View.INVISIBLE
            targetView?.clearAnimation()
        }
    }

    /**
     * Switches the step-reward area between the claim view and the wait text, based on the
     * stepRewardEnabled value that bind set on the holder just before this call.
     */
    private fun updateYundongView(holder: ViewHolder, homeMainUserInfo: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean) {
        if (holder.stepRewardEnabled) {
            holder.unClickGetGoldText.visibility = View.INVISIBLE
            holder.clickGetGoldView.visibility = View.VISIBLE

            // The gold animation is started through a post on the claim view, so it runs after the
            // visibility change above.
            holder.clickGetGoldView.post { holder.clickGetGoldLav.playAnimation() }

            // The finger hint shows only while the cash-red hint is not visible, so the two hints
            // are not shown together. The cast requires the item view's context to be an Activity.
            if (holder.clickCashRedLav.visibility != View.VISIBLE) {
                if (isActivityAlive(holder.itemView.context as Activity)) {
                    holder.clickGetGoldView.post {
                        holder.clickGetGoldShouZhiLav.visibility = View.VISIBLE
                        holder.clickGetGoldShouZhiLav.playAnimation()
                    }
                }
            } else {
                holder.clickGetGoldShouZhiLav.pauseAnimation()
                holder.clickGetGoldShouZhiLav.visibility = View.INVISIBLE
            }

        } else {
            holder.clickGetGoldView.visibility = View.INVISIBLE
            holder.unClickGetGoldText.visibility = View.VISIBLE
            // The wait text reads yundong_red_time as seconds: 120 is passed to formatTime as
            // 120000 ms. A fixed suffix follows the formatted time.
            holder.unClickGetGoldText.text = "${TimeFormatUtils.formatTime(1000 * homeMainUserInfo.yundong_red_time)}后可领"
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(
        mLayoutInflater: LayoutInflater,
        parent: ViewGroup): ViewHolder {
        LogUtil.d("MainFlowTopItemViewBinder", "onCreateViewHolder  ")
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        val view = mLayoutInflater.inflate(R.layout.new_home_main_step_top_layout, parent, false)
        return ViewHolder(view, context)
    }

    /**
     * A null holder or layout does nothing. Each holder lazily builds one TranslateAnimation that
     * moves 15 px down and back every 500 ms, repeating forever in REVERSE mode. That one instance
     * is shared by all three slots, so they move in step.
     */
    private fun startBlinkAnimation(holder: ViewHolder?, layout: View?) {
        if (layout == null || holder == null) {
            return
        }

        clearViewAnimation(layout)
        if (holder.shakeAnimation == null) {
            holder.shakeAnimation = TranslateAnimation(0f, 0f, 0f, 15f)
            holder.shakeAnimation?.duration = 500
            holder.shakeAnimation?.repeatMode = Animation.REVERSE
            holder.shakeAnimation?.repeatCount = Animation.INFINITE
        }
        layout.startAnimation(holder.shakeAnimation)
    }

    /**
     * Handles a card's button tap. If the package is installed, the app opens with yd_app_id or 0
     * and this card is removed from the flipper. Otherwise, a Xiaomi, Huawei, Oppo or Vivo phone
     * whose matching online flag is true goes through MarketUtils. Every other case downloads the
     * APK after a series of checks.
     */
    private fun clickAppGuide(holder: ViewHolder, view: View?, jumpAppData: JumpAppDataBean?) {
        // A null card or missing fields become empty strings, so isInstalled and jumpToMarket
        // always receive a non-null package name.
        val pkgName = jumpAppData?.pkg_name ?: ""
        val downloadLink = jumpAppData?.down_link ?: ""
        var appId = jumpAppData?.yd_app_id
        val isInstalled = AppInstallUtils.isInstalled(pkgName)
        if (isInstalled) {
            holder.appFlipper.removeView(view)
            AppInstallUtils.openApp(pkgName, appId ?: 0)
        } else {
            if ((BrandChecker.isXiaomi() && jumpAppData?.online_xiaomi == true) || (BrandChecker.isHuawei() && jumpAppData?.online_huawei == true)
                || (BrandChecker.isOppo() && jumpAppData?.online_oppo == true) || (BrandChecker.isVivo() && jumpAppData?.online_vivo == true)) {
                MarketUtils.jumpToMarket(context, pkgName, downloadLink)
            } else {
                // The download path stops early, in this order: a destroyed activity, a download
                // already running, no network. Only after all three checks pass does the confirm
                // dialog call startDownload.
                if (context is Activity) {
                    if ((context as Activity).isDestroyed) return
                }

                if (apkDownloader != null && apkDownloader!!.isDownloading) {
                    ToastUtils.show("请等待上个下载完成")
                    return
                }
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("当前网络不可用")
                    return
                }
                DialogUtils.showConfirmDialog(context, "确定下载该app?") {
                    startDownload(jumpAppData)
                }
            }
        }
    }

    /**
     * Set by startDownload. clickAppGuide checks it so a second card tap is refused while a
     * download is running.
     */
    private var apkDownloader: ApkDownloader? = null
    /**
     * Instance flag, so cashicon-show is tracked at most once per binder instance, not once per
     * process.
     */
    private var hasShownCashIcon = false

    private fun clearViewAnimation(view: View?) {
        if (view == null) return
        view.clearAnimation()
    }

    /**
     * Registered in onViewAttachedToWindow and unregistered in onViewDetachedFromWindow.
     */
    private val batteryChangingReceiver: BatteryChangingReceiver by lazy {
        BatteryChangingReceiver()
    }

    /**
     * Removed from appViewModel's event LiveData and set to null on detach, when it is non-null.
     */
    private var guideObserver: Observer<Boolean>? = null

    /**
     * Registers the receiver on every attach and replaces its callback with one bound to this
     * holder's battery view. The most recently attached holder therefore gets the updates. A true
     * charging value passes 2 to updateBatteryUI, and false or null passes 3.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        batteryChangingReceiver.register(context)
        val observer = Observer<Boolean> { isCharge ->
            if (isCharge == true) {
                holder.batteryView.updateBatteryUI(2)
            } else {
                holder.batteryView.updateBatteryUI(3)
            }
        }
        batteryChangingReceiver.changeCallback = { isCharge ->
            observer.onChanged(isCharge)
        }
    }

    /**
     * An empty or null down_link shows a toast and stops. Otherwise the singleton downloader is
     * configured with the app name plus .apk, the card's link and description, the launcher icon
     * and notifications off. It is started only when it is not already downloading.
     */
    private fun startDownload(item: JumpAppDataBean?) {
        if (TextUtils.isEmpty(item?.down_link)) {
            ToastUtils.show("下载链接为空！")
            return
        }
        apkDownloader = ApkDownloader.getInstance(context)
        if (apkDownloader != null && !apkDownloader!!.isDownloading) {
            apkDownloader?.apply {
                fileName =  AppConfig.appContext.getString(R.string.app_name) + ".apk"
                url = item?.down_link
                isShowNotification = false //是否显示通知
                description = item?.desc
                iconRes = R.mipmap.ic_launcher
                start()
            }
        }
    }

    /**
     * Removes the guide observer when one is set and unregisters the battery receiver, matching
     * the registration made on attach.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        guideObserver?.let {
            appViewModel.eventLiveData().removeObserver(it)
            guideObserver = null
        }
        batteryChangingReceiver.unregister(context)
    }

    /**
     * Looks up each header view once and holds the state that onBindViewHolder writes and onClick
     * reads: the three slot tasks with their clickability and type, the step-reward flag and the
     * countdown red packet flags. It also handles its own clicks, its countdown view's attach and
     * detach, EventBus guide events while attached, and FloatingHbCallback results.
     */
    class ViewHolder(itemView: View, mmContext: Context) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener, FloatingHbCallback, View.OnAttachStateChangeListener {
        val batteryView: BatteryView = itemView.findViewById(R.id.battery_view)
        val uidText: TextView = itemView.findViewById(R.id.uidTv)
        val clickCashRedTipsText: TextView = itemView.findViewById(R.id.clickCashRedTipsTv)
        val clickCashRedLav: LottieAnimationView = itemView.findViewById(R.id.clickCashRedLav)
        val taskLayLeftTop: RelativeLayout = itemView.findViewById(R.id.task_lay_left_top)
        val taskNameLeftTop: TextView = itemView.findViewById(R.id.task_name_left_top)
        val taskLayRightTop: RelativeLayout = itemView.findViewById(R.id.task_lay_right_top)
        val taskNameRightTop: TextView = itemView.findViewById(R.id.task_name_right_top)
        val taskLayLeftBottom: RelativeLayout = itemView.findViewById(R.id.task_lay_left_bottom)
        val taskNameLeftBottom: TextView = itemView.findViewById(R.id.task_name_left_bottom)
        private val countDownLay1: RelativeLayout = itemView.findViewById(R.id.count_down_lay_1)
        private val countDownView1: CountdownView = itemView.findViewById(R.id.count_down_view_1)
        private val countDownTips1: TextView = itemView.findViewById(R.id.count_down_tips_1)
        private val withdrawText: TextView = itemView.findViewById(R.id.withdrawTv)
        private val withdrawMoneyText: TextView = itemView.findViewById(R.id.withdrawMoneyTv)
        val userGoldText: TextView = itemView.findViewById(R.id.userGoldTv)
        val userMoneyText: TextView = itemView.findViewById(R.id.userMoneyTv)
        val adView = itemView.findViewById<TuiAAdView>(R.id.ta_ad)
        val clickGetGoldView: View = itemView.findViewById(R.id.clickGetGoldLay)
        val clickGetGoldShouZhiLav: LottieAnimationView = itemView.findViewById(R.id.clickGetGoldShouZhiTv)
        val clickGetGoldLav: LottieAnimationView = itemView.findViewById(R.id.clickGetGoldTv)
        val unClickGetGoldText: TextView = itemView.findViewById(R.id.unClickGetGoldTv)
        private val chbImg: ImageView = itemView.findViewById(R.id.chb_img)
        private val qdImg: ImageView = itemView.findViewById(R.id.qd_img)
        private val chargeImg: ImageView = itemView.findViewById(R.id.charge_img)
        private val helpText: View = itemView.findViewById<TextView>(R.id.helpTv)
        private val moneyWithdrawIcon: ImageView = itemView.findViewById(R.id.money_withdraw_icon)
        private val moneyWithdrawLay: ShapeLinearLayout = itemView.findViewById(R.id.money_withdraw_lay)
        private val stepClickGetGoldBtn: View = itemView.findViewById<View>(R.id.stepClickGetGoldBtn)
        val feedbackText: TextView = itemView.findViewById(R.id.feedback_tv)
        val appFlipper: ViewFlipper = itemView.findViewById(R.id.vf_app_flow)
        val rootLayout: ConstraintLayout = itemView.findViewById(R.id.cl_main)
        /**
         * Last money amount shown, with its fraction. Used to skip rewriting the text when the value
         * is unchanged.
         */
        var cashMoney = 0.0
        /**
         * Countdown time left, in milliseconds, saved on detach and used to restart the countdown
         * on the next attach when above 0.
         */
        private var countDownRemain: Long = 0
        var currentGold = 1
        var leftTopTask: MainHeaderTaskBean? = null
        var rightTopTask: MainHeaderTaskBean? = null
        var leftBottomTask: MainHeaderTaskBean? = null
        /**
         * Created by the first startBlinkAnimation call. It is reused for all three slots, on
         * reattach and at the end of the lmkhb guide.
         */
        var shakeAnimation: Animation? = null
        /**
         * Passed unchanged to listener.onSignClick when the sign image is tapped.
         */
        private var signTask: HomeSignTask? = null
        var userInfo: NewHomeMainUserInfo? = null

        // 任务状态相关
        var canClickLeftTop = true
        var canClickRightTop = true
        var canClickLeftBottom = true
        /**
         * Each type defaults to gold and is overwritten whenever its slot is bound. onClick
         * compares it with lmkhb to choose the YunDongEvent position and tracking key.
         */
        var topLeftType: String = "gold"
        var topRightType: String = "gold"
        var bottomLeftType: String = "gold"
        /**
         * Set by bind from yundong_red_time. When false, the step button shows a toast and posts
         * nothing.
         */
        var stepRewardEnabled: Boolean = true
        /**
         * Ready becomes true when the countdown ends. Disabled is checked before ready in onClick
         * and blocks the claim with its own toast.
         */
        private var luckRedPacketReady = false
        private var luckRedPacketDisabled = false
        var listener: FlowTopListener? = null

        init {
            val clickTaskLeftTopImg = itemView.findViewById<TextView>(R.id.task_gold_left_top)
            val clickTaskRightTopImg = itemView.findViewById<TextView>(R.id.task_gold_right_top)
            val clickTaskLeftBottomImg = itemView.findViewById<TextView>(R.id.task_gold_left_bottom)
            stepClickGetGoldBtn.setOnClickListener(this)
            chbImg.setOnClickListener(this)
            qdImg.setOnClickListener(this)
            chargeImg.setOnClickListener(this)
            withdrawText.setOnClickListener(this)
            withdrawMoneyText.setOnClickListener(this)
            countDownLay1.setOnClickListener(this)
            taskLayLeftTop.setOnClickListener(this)
            taskLayRightTop.setOnClickListener(this)
            taskLayLeftBottom.setOnClickListener(this)
            helpText.setOnClickListener(this)
            feedbackText.setOnClickListener(this)
            // EventBus registration and countdown resume follow the countdown view's attach state,
            // not the item view's, through this holder's OnAttachStateChangeListener methods.
            countDownView1.addOnAttachStateChangeListener(this)

            // Every 1000 ms, the time left is written back to the bound data in whole seconds:
            // 65000 ms stores 65. Nothing is written when userInfo or its data is null.
            countDownView1.setOnCountdownIntervalListener(1000) { _, time ->
                userInfo?.data?.apply {
                    sqhb_residuetime = time.toInt() / 1000
                }
                LogUtil.d("MainFlowTopItemViewBinder", "mLuckCountDownView onInterval  SqhbResiduetime = $time")
            }

            // When the countdown ends, the timer is hidden, the tip text is shown and the packet
            // is marked ready and not disabled. A tap on count_down_lay_1 then posts AnswerEvent.
            countDownView1.setOnCountdownEndListener { cv ->
                cv?.apply {
                    if (countDownView1 == null || countDownTips1 == null) return@apply
                    LogUtil.d("MainFlowTopItemViewBinder", "mLuckCountDownView end RemainTime = $remainTime")
                    countDownView1.visibility = View.GONE
                    countDownTips1.visibility = View.VISIBLE
                    countDownTips1.text = "立即领取"
                    luckRedPacketReady = true
                    luckRedPacketDisabled = false
                }
            }
        }
        override fun onClick(v: View) {
            // ClickUtils.canClick gates every click, including the ones that guide events trigger
            // through performClick.
            if (!ClickUtils.canClick()) {
                return
            }
            val context = itemView.context ?: return
            when (v.id) {
                R.id.withdrawTv -> {
                    val intent = Intent(context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.KEY_TYPE, 10)
                    context.startActivity(intent)
                    EventTracker.getInstance().track(AppConfig.appContext, "homepg_jbtx_click")
                }
                // Every task slot follows the same steps. No task does nothing, and cooldown shows
                // a toast. zfblxj calls onTaskClick only when remain_num is above 0, with null
                // counting as 0. Any other type posts YunDongEvent with the task id and a position
                // picked by whether the slot type is lmkhb, then tracks the icon click.
                R.id.task_lay_left_top -> {
                    if (leftTopTask == null) return
                    if (!canClickLeftTop) {
                        ToastUtils.show("红包冷却中，请稍后再来!")
                        return
                    }
                    if ("zfblxj" == leftTopTask?.type) {
                        EventTracker.getInstance().trackWithParam(AppConfig.appContext, "cashicon-click", "cashicon-click-count(点击次数)")

                        if ((leftTopTask?.remain_num ?: 0) > 0) {
                            listener?.onTaskClick(leftTopTask)
                        } else {
                            ToastUtils.show("今日领取已达上限，请明日再来~")
                        }
                        return
                    }
                    EventBus.getDefault().post(YunDongEvent(leftTopTask?.task_id.toString() + "", false, if (topLeftType == "lmkhb") YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))
                    if (topLeftType == "lmkhb") {
                        EventTracker.getInstance().track(AppConfig.appContext, "homepg_flowhbicon_click")
                    } else {
                        EventTracker.getInstance().track(AppConfig.appContext, "homepg_flowjbicon_click")
                    }
                }
                // Same steps as the left-top slot, using leftBottomTask, canClickLeftBottom and
                // bottomLeftType.
                R.id.task_lay_left_bottom -> {
                    if (leftBottomTask == null) return

                    if (!canClickLeftBottom) {
                        ToastUtils.show("红包冷却中，请稍后再来!")
                        return
                    }
                    if ("zfblxj" == leftBottomTask?.type) {
                        EventTracker.getInstance().trackWithParam(AppConfig.appContext, "cashicon-click", "cashicon-click-count(点击次数)")
                        if ((leftBottomTask?.remain_num ?: 0) > 0) {
                            listener?.onTaskClick(leftBottomTask)
                        } else {
                            ToastUtils.show("今日领取已达上限，请明日再来~")
                        }
                        return
                    }
                    EventBus.getDefault().post(YunDongEvent(leftBottomTask?.task_id.toString() + "", false, if (bottomLeftType == "lmkhb") YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))
                    if (bottomLeftType == "lmkhb") {
                        EventTracker.getInstance().track(AppConfig.appContext, "homepg_flowhbicon_click")
                    } else {
                        EventTracker.getInstance().track(AppConfig.appContext, "homepg_flowjbicon_click")
                    }
                }
                // Same steps as the left-top slot, using rightTopTask, canClickRightTop and
                // topRightType.
                R.id.task_lay_right_top -> {
                    if (rightTopTask == null) return

                    if (!canClickRightTop) {
                        ToastUtils.show("红包冷却中，请稍后再来!")
                        return
                    }
                    if ("zfblxj" == rightTopTask?.type) {
                        EventTracker.getInstance().trackWithParam(AppConfig.appContext, "cashicon-click", "cashicon-click-count(点击次数)")

                        if ((rightTopTask?.remain_num ?: 0) > 0) {
                            listener?.onTaskClick(rightTopTask)
                        } else {
                            ToastUtils.show("今日领取已达上限，请明日再来~")
                        }
                        return
                    }
                    EventBus.getDefault().post(YunDongEvent(rightTopTask?.task_id.toString() + "", false, if (topRightType == "lmkhb") YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED))
                    if (topRightType == "lmkhb") {
                        EventTracker.getInstance().track(AppConfig.appContext, "homepg_flowhbicon_click")
                    } else {
                        EventTracker.getInstance().track(AppConfig.appContext, "homepg_flowjbicon_click")
                    }
                }
                R.id.count_down_lay_1 -> {
                    Log.e(
                        "MainFlowTopItemViewBinder", "手气红包"
                                + " mDisableClickLuckCountDownImg = " + luckRedPacketDisabled
                                + " mEnableClickLuckCountDownImg = " + luckRedPacketReady
                    )
                    // Disabled takes precedence over ready. When neither flag is set, a cooldown
                    // toast is shown and no event is posted.
                    if (luckRedPacketDisabled) {
                        ToastUtils.show("今日手气红包领取完毕，请明天再来")
                        return
                    }
                    if (luckRedPacketReady) {
                        EventBus.getDefault().post(AnswerEvent(
                            true, "limitSqhb", AnswerEvent.TYPE_LIMIT_SQHB, ""))
                    } else {
                        ToastUtils.show("手气红包冷却中，请稍后再来")
                    }
                }
                R.id.chb_img -> {
                    val intent1 = Intent(context, InnerSplashActivity::class.java)
                    intent1.putExtra(InnerSplashActivity.KEY_TYPE, 3)
                    context.startActivity(intent1)
                }
                R.id.qd_img -> {
                    listener?.onSignClick(signTask)
                }
                R.id.charge_img -> {
                    val intent2 = Intent(context, InnerSplashActivity::class.java)
                    intent2.putExtra(InnerSplashActivity.KEY_TYPE, 4)
                    context.startActivity(intent2)
                }
                R.id.stepClickGetGoldBtn -> {
                    if (!stepRewardEnabled) {
                        ToastUtils.show("你刚兑换了金币，请再积累步数后来领取吧!")
                        return
                    }

                    // When stepRewardAdSwitch equals 1, the step event is posted with its flag set
                    // to true. Any other value posts false.
                    if (AppConfigHolder.config.stepRewardAdSwitch == 1) {
                        EventBus.getDefault().post(YunDongEvent("", true, YunDongEvent.POSITION_STEP))
                    } else {
                        EventBus.getDefault().post(YunDongEvent("", false, YunDongEvent.POSITION_STEP))
                    }
                    EventTracker.getInstance().track(AppConfig.appContext, "homepg_walkingreward_click")
                }
                R.id.helpTv -> {
                    listener?.onHelpClick()
                }
                R.id.withdrawMoneyTv -> {
                    EventTracker.getInstance().track(AppConfig.appContext, "homepg_hbtx_click")
                    EventBus.getDefault().post(MoneyWithDrawEvent())
                }
                R.id.feedback_tv -> {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    // Needs userInfo, which bind sets. The button is visible only when kf_url is
                    // non-empty.
                    bundle.putString("Url", userInfo!!.data.kf_url)
                    bundle.putString("Task", "H5")
                    bundle.putString("Title", "意见反馈")
                    bundle.putBoolean("isShowClose", true)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(event: GuideTouchEvent) {
            // Guide touches become performClick calls on the matching view, so they pass through
            // onClick with its throttle and checks. Position 3 uses lmkhbTaskIndex, and an index
            // outside 0–2 does nothing. Any position other than 1 to 4 is ignored.
            when(event.position) {
                1 -> {
                    stepClickGetGoldBtn.performClick()
                }
                2 -> {
                    withdrawText.performClick()
                }
                3 -> {
                    val view = when (lmkhbTaskIndex) {
                        0 -> taskLayLeftTop
                        1 -> taskLayLeftBottom
                        2 -> taskLayRightTop
                        else -> null
                    }
                    view?.performClick()
                }
                4 -> {
                    withdrawMoneyText.performClick()
                }
                else -> {}
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onHomeGuideEvent(event: HomeGuideEvent?) {
            event ?: return

            // Compares the event position with each guide's index. For the forced withdraw guide,
            // START swaps the money icon and background colour, and END restores them.
            if (GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE) == event.position) {
                when(event.status) {
                    HomeGuideEvent.Status.START -> {
                        moneyWithdrawIcon.setImageResource(R.mipmap.ic_weixin_home)
                        moneyWithdrawLay.shapeDrawableBuilder.setSolidColor(Color.parseColor("#FF28C445"))
                        moneyWithdrawLay.shapeDrawableBuilder.intoBackground()
                    }
                    HomeGuideEvent.Status.END -> {
                        moneyWithdrawIcon.setImageResource(R.mipmap.ic_hongbao_home)
                        moneyWithdrawLay.shapeDrawableBuilder.setSolidColor(Color.parseColor("#5c475d41"))
                        moneyWithdrawLay.shapeDrawableBuilder.intoBackground()
                    }
                    else -> {}
                }
            }

            // For the lmkhb guide, START sets the shared flag and stops the slot's shake; the next
            // bind is what hides the slot. END clears the flag, shows the slot and restarts this
            // holder's shake animation. If there is no lmkhb slot, the method returns early.
            if (event.position == GuideMainUtils.getGuideIndex(GuideMainUtils.GuideType.LMK_RED_PACKET_GUIDE)) {
                val targetView = when (lmkhbTaskIndex) {
                    0 -> taskLayLeftTop
                    1 -> taskLayLeftBottom
                    2 -> taskLayRightTop
                    else -> null
                } ?: return

                when (event.status) {
                    HomeGuideEvent.Status.START -> {
                        guideLayerHidden = true
                        targetView.clearAnimation()
                    }
                    HomeGuideEvent.Status.END -> {
                        guideLayerHidden = false
                        targetView.visibility = View.VISIBLE
                        targetView.clearAnimation()
                        targetView.startAnimation(shakeAnimation)
                    }
                    else -> {}
                }
            }
        }

        /**
         * Registers with EventBus once, then resumes the countdown from the saved time when it is
         * above 0. It also restarts the shake on each visible slot, but only once the animation
         * has been created.
         */
        override fun onViewAttachedToWindow(v: View) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            if (countDownView1 != null && countDownRemain > 0) {
                countDownView1.start(countDownRemain)
            }

            shakeAnimation?.apply {
                if (taskLayRightTop.visibility == View.VISIBLE) {
                    taskLayRightTop.clearAnimation()
                    taskLayRightTop.startAnimation(shakeAnimation)
                }

                if (taskLayLeftTop.visibility == View.VISIBLE) {
                    taskLayLeftTop.clearAnimation()
                    taskLayLeftTop.startAnimation(shakeAnimation)
                }

                if (taskLayLeftBottom.visibility == View.VISIBLE) {
                    taskLayLeftBottom.clearAnimation()
                    taskLayLeftBottom.startAnimation(shakeAnimation)
                }
            }
            LogUtil.d("MainFlowTopItemViewBinder", "CountDown onViewAttachedToWindow  CountDownTime = $countDownRemain")
        }

        /**
         * Unregisters from EventBus and saves the countdown's remainTime, so the next attach can
         * resume from it.
         */
        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }

            countDownView1?.apply {
                countDownRemain = remainTime
            }
            LogUtil.d("MainFlowTopItemViewBinder", "CountDown onViewDetachedFromWindow  CountDownTime = $countDownRemain")
        }

        /**
         * A failed reward is only logged; no view or state changes.
         */
        override fun onError(errMsg: String) {
            LogUtil.d("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        override fun onSuccess(goldBean: GoldBean, msg: String) {
            // After a successful reward, GetTaskListEvent is posted 1200 ms later through
            // MainThreadHandler.
            MainThreadHandler.postDelayed(object : ImageLoadTask() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200) // 延迟1.2秒
        }
    }
}
