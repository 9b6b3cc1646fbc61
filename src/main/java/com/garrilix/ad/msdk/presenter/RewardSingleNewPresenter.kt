/*
 * Loads, shows and reports a mediation rewarded video ad, and calls a success callback once a
 * reward is earned or when ads are switched off for the user. Construction starts a load at once;
 * loadAd waits for the mediation config when needed, and loadRewardAd builds a fresh GMRewardAd
 * whose cache callback shows it right away if a show request is waiting. showRewardVideo resets
 * the per-show flags, then either grants the reward at once or calls showRewardAd, which shows a
 * ready ad or opens a loading dialog and reloads. Three CountDownTimers limit the wait for
 * loading, for the ad to appear and, on platform id 7, for the whole playback. Every reward path
 * goes through dispatchSuccess, which clears isRewardVerify, so the callback runs at most once per
 * verification.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppConfig
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.PresenterFactory
import com.garrilix.common.utils.ToastUtils

import unnamed.AdConfig2
import unnamed.AdCounter
import unnamed.AdReportModel
import unnamed.AppConfigHolder
import unnamed.EventTracker
import unnamed.LogUtil
import unnamed.SpCache
import unnamed.isActivityAlive

/**
 * 穿山甲激励广告
 * 1 adLoaded 表示加载成功
 * 2 waitingForLoad 表示加载中
 */
class RewardSingleNewPresenter private constructor(private var activity: Activity) {

    /**
     * The constructor is private, so instances come only through this factory, which is given the
     * constructor reference.
     */
    companion object : PresenterFactory<RewardSingleNewPresenter, Activity>(::RewardSingleNewPresenter)

    private val TAG = "RewardSingleNewPresenter"
    /**
     * True between a successful load or cache callback and the moment an ad is shown or fails;
     * showRewardAd checks it before showing.
     */
    private var adLoaded = false;
    /**
     * Set when a show was asked for before an ad was ready; onRewardVideoCached then calls
     * showRewardAd, so clearing it cancels that pending show.
     */
    private var waitingForLoad = false;
    /**
     * Replaced by a new instance on every loadRewardAd call, including the preload started inside
     * onRewardedAdShow.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * Set by onRewardVerify, or directly by showRewardVideo, and used up by dispatchSuccess;
     * onRewardedAdShow clears it so a verify from an earlier show cannot pay out.
     */
    private var isRewardVerify = false

    private var callback: SuccessCallback? = null
    /**
     * Chosen by the caller of showRewardVideo; setModuleType maps it to the moduleType label sent
     * with every report.
     */
    private var callBackType: Int = 0 //回调类型
    /**
     * Picks the "old" or "new" label passed to every EventTracker event.
     */
    private var oldUser: Boolean = false//是否老用户

    private var moduleType: String = ""//使用模块
    /**
     * Set through withForceShow; decides what happens when the loading timer runs out and is
     * cleared after each show attempt.
     */
    private var forceShow: Boolean = false
    /**
     * Once dispatchSuccess has run for this show, the close callback, the verify callback and the
     * playback timeout no longer pay out again.
     */
    private var videoCompleted = false
    private var rewardReporter: AdReportModel? = null
    /**
     * Last request id reported at show time; onRewardedAdShow compares it so the same request is
     * not reported twice.
     */
    private var requestId: String = ""
    private var timeOutTimer: CountDownTimer? = null
    private var loadingTimer: CountDownTimer? = null
    private var showTimer: CountDownTimer? = null
    /**
     * Counts load requests in the current retry chain; reset on load success, on cache and when
     * the chain gives up.
     */
    private var loadAttempts = 0
    /**
     * Counts show requests that found no ready ad since the last showRewardVideo call.
     */
    private var retryCount = 0
    /**
     * Reset in showRewardVideo, so onRewardedAdShow reports show data at most once per request.
     */
    private var showReported = false
    /**
     * The ad being shown; kept apart from rewardAd so the close and finish logic still read the
     * shown ad after a preload replaces rewardAd.
     */
    private var currentAd: GMRewardAd? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Kept as one field so the same callback instance is registered each time loadAd finds the
     * config missing.
     */
    private val configCallback = GMSettingConfigCallback {
        LogUtil.d(TAG, "load ad 在config 回调中加载")
        loadRewardAd()
    }

    init {
        loadAd()
    }

    private fun showLoadingDialog() {
        LogUtil.d(TAG, "initDialog show 0")
        // No dialog is created for a finished or destroyed activity.
        if (!isActivityAlive(activity)) return;

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        // Dismissing before show re-shows a dialog that is already visible instead of stacking a
        // second call.
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
            it.show()
            LogUtil.d(TAG, "initDialog show 1")
        }
    }

    private fun dismissLoadingDialog() {
        // The field is nulled, so the next showLoadingDialog builds a new dialog on the current
        // activity, which showRewardVideo may have replaced.
        loadingDialog?.safeDismiss()
        loadingDialog = null
        LogUtil.d(TAG, "shutDialog onDismiss")
    }

    private fun startLoadingTimer() {
        // Only one loading timer runs at a time; a second call while it runs keeps the first
        // deadline.
        if (loadingTimer != null) {
            return;
        }
        LogUtil.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // After 20 seconds without a cached ad. With forceShow a toast appears and
            // waitingForLoad stays set, so a later cache still shows the ad; without it the
            // pending show is dropped.
            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    waitingForLoad = false
                }
                LogUtil.d(TAG, "Video startLoadingTimeOut onFinish forceShow = ${forceShow}")
                forceShow = false
                cancelLoadingTimer()
                dismissLoadingDialog()
            }
        }
        loadingTimer?.start()
    }


    private fun cancelLoadingTimer() {
        LogUtil.d(TAG, "Video cancelLoadingTimer")
        if (loadingTimer != null) {
            loadingTimer?.cancel()
        }
        // Nulling the field lets startLoadingTimer start a new timer next time.
        loadingTimer = null
    }

    private fun startShowTimer() {
        if (showTimer != null) {
            return;
        }
        LogUtil.d(TAG, "Video startShowTimeOut")
        // Started when a non-platform-7 ad is shown; onRewardedAdShow cancels it, so it fires only
        // if the ad has not appeared within 20 seconds.
        showTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Treats the show as failed: the tracked ad is dropped, the dialog closes and a new
            // load starts.
            override fun onFinish() {
                cancelShowTimer()
                EventTracker.getInstance().track(AppConfig, "count_reward_video_time_out", if (oldUser) "old" else "new")
                adLoaded = false
                waitingForLoad = false
                dismissLoadingDialog()
                loadAd()
            }
        }
        showTimer?.start()
    }

    private fun cancelShowTimer() {
        LogUtil.d(TAG, "Video cancelShowTimer")
        if (showTimer != null) {
            showTimer?.cancel()
        }
        showTimer = null
    }

    private fun startTimeOutTimer() {
        if (timeOutTimer != null) {
            return;
        }
        LogUtil.d(TAG, "Video startTimeOut")
        // Started only for platform id 7, and cancelled in onRewardedAdShow only for the platform
        // names checked there, so for other platforms it runs the full 30 seconds.
        timeOutTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Reloads first, then, unless a reward was already paid, reports and calls
            // dispatchSuccess, which still pays only if onRewardVerify has set isRewardVerify.
            override fun onFinish() {
                adLoaded = false
                waitingForLoad = false
                loadAd()
                if (!videoCompleted) {
                    reportLoadedEcpm()
                    dispatchSuccess()
                }
                dismissLoadingDialog()
                cancelTimeOutTimer()
            }
        }
        timeOutTimer?.start()
    }

    private fun cancelTimeOutTimer() {
        LogUtil.d(TAG, "Video cancelTimerOut")
        if (timeOutTimer != null) {
            timeOutTimer?.cancel()
        }
        timeOutTimer = null
    }

    fun isAdLoaded(): Boolean {
        return adLoaded
    }

    private fun setModuleType() {
        // Any callBackType other than the two checked leaves moduleType empty.
        moduleType = "";
        if (callBackType == AnswerEvent.SIGN_WITHDRAW) {
            moduleType = "签到提现弹窗";
        } else if (callBackType == AnswerEvent.NEW_USER_GIFT) {
            moduleType = "新人好礼";
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }

    private fun reportEcpm(adNetworkRitId: String, adSource: String, type: String, ecpm: String, requestId: String) {
        // The report model is created on first use and reused afterwards.
        if (rewardReporter == null) {
            rewardReporter = AdReportModel()
        }
        // The type argument is "1" from the show and load-timeout paths, "2" from clicks and "3"
        // from reportVideoWatchFinish.
        rewardReporter?.reportAdSimple(adNetworkRitId, adSource, "激励视频", type, ecpm, moduleType, requestId)
    }

    private fun reportLoadedEcpm() {
        // Reads rewardAd, not currentAd; returns with no report when that ad has no show ecpm
        // data.
        val bestEcpm = rewardAd?.showEcpm ?: return
        if (!TextUtils.isEmpty(rewardAd?.adNetworkRitId)) {
            val ritId = rewardAd?.adNetworkRitId ?: ""
            reportEcpm(ritId, "快手", "1", bestEcpm.preEcpm, bestEcpm.requestId)
        }
    }

    private fun reportVideoWatchFinish() {
        // Returns without reporting when the shown ad has no ecpm data.
        val bestEcpm = currentAd?.showEcpm ?: return
        LogUtil.i(TAG, "adReportVideoWatchFinish adReport click id = " + currentAd?.adNetworkPlatformId)
        // Each check is separate and matches the platform name or the custom platform name; an ad
        // matching none of them sends no finish report.
        if ("pangle" == bestEcpm.adNetworkPlatformName) {
            reportEcpm(bestEcpm.adNetworkRitId, "穿山甲", "3", bestEcpm.preEcpm, bestEcpm.requestId)
        }
        if ("gdt" == bestEcpm.adNetworkPlatformName || "414" == bestEcpm.adNetworkPlatformName || "ADylh" == bestEcpm.customAdNetworkPlatformName) {
            reportEcpm(bestEcpm.adNetworkRitId, "广点通", "3", bestEcpm.preEcpm, bestEcpm.requestId)
        }
        //ks	快手   ADks
        if ("ks" == bestEcpm.adNetworkPlatformName || "853" == bestEcpm.adNetworkPlatformName || "ADks" == bestEcpm.customAdNetworkPlatformName) {
            reportEcpm(bestEcpm.adNetworkRitId, "快手", "3", bestEcpm.preEcpm, bestEcpm.requestId)
        }
        if ("baidu" == bestEcpm.adNetworkPlatformName) {
            reportEcpm(bestEcpm.adNetworkRitId, "百度", "3", bestEcpm.preEcpm, bestEcpm.requestId)
        }
    }


    /**
     * Without a pending verification this returns, so repeated calls after a payout do nothing.
     */
    private fun dispatchSuccess() {
        if (!isRewardVerify) {
            LogUtil.i(TAG, "setCallback isRewardVerify = false")
            return
        }
        // Cleared before the callback runs, so a second path arriving later cannot pay twice.
        isRewardVerify = false
        AppConfig.rewardShowing = (false)
        videoCompleted = true
        LogUtil.i(TAG, "setCallback moduleType = $moduleType")
        //激励视频播放完成埋点 新老用户
        EventTracker.getInstance().track(AppConfig, "count_reward_video_play_complete", if (oldUser) "old" else "new")
        LogUtil.i(TAG, "rewardVideoAd Callback")
        callback?.success()
        // The callback is dropped after one use; the next showRewardVideo supplies a new one.
        callback = null
    }

    //缓存loadAd
    private fun loadAd() {
        // Counted before the load starts; onRewardVideoLoadFail compares it with 2 to decide on a
        // retry.
        loadAttempts++
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.d(TAG, "load ad 当前config配置存在，直接加载")
            // config拉取成功，直接加载广告
            loadRewardAd()
        } else {
            LogUtil.d(TAG, "load ad 当前config配置不存在，正在请求config配置....")
            // 注册config回调，config拉取成功后进行广告加载
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    private fun loadRewardAd() {
        // A new ad object is built for each load, so an earlier loaded ad is no longer reachable
        // through rewardAd.
        rewardAd = GMRewardAd(activity, AdConfig2.getMSDKRewardVideoId())
        val map = HashMap<String, String>()
        map["pangle"] = "pangle media_extra"
        map["gdt"] = "gdt custom data"
        map["ks"] = "ks custom data"

        map["gromoreExtra"] = AdConfig2.getMSDKRewardVideoId()
        val mDownloadType: Int

        // Stored flag 1 selects download type 1; any other value, or no value, selects 0.
        val configValueFive = SpCache.getInt("KEY_AD_HE_GUI", 0)
        mDownloadType = if (configValueFive == 1) 1 else 0

        val adSlot = GMAdSlotRewardVideo.Builder()
                .setMuted(false).setVolume(0f)
                //gdt配置项
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                // 百度配置项
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                // 下载类广告行为
                .setDownloadType(mDownloadType)
                .setCustomData(map)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)
                .setBidNotify(true)
                .setUserID(AppConfig.getUserId())
                .setUseSurfaceView(false) // 设置渲染控件使用SurfaceView或TextureView
                .setOrientation(1) // 期望视频的播放方向：1代表纵向
                .build()
        // Tracked for every load request, including retries and preloads.
        EventTracker.getInstance().track(AppConfig, "count_reward_video_load", if (oldUser) "old" else "new")
        rewardAd?.loadAd(adSlot, object : GMRewardedAdLoadCallback {

            //广告加载成功回调
            override fun onRewardVideoAdLoad() {
                // Marks the ad usable once loaded, even before its media is cached; only the cache
                // callback triggers a waiting show.
                adLoaded = true
                loadAttempts = 0
                Log.e(TAG, "load RewardVideo ad success !")
                rewardAd?.let {
                    val multiBiddingEcpm = it.multiBiddingEcpm
                    if (multiBiddingEcpm != null && multiBiddingEcpm.isNotEmpty()) {
                        for (ecpmInfo in multiBiddingEcpm) {
                            if (ecpmInfo == null) {
                                continue
                            }
                            LogUtil.d(TAG, "多阶+client相关信息 AdNetworkPlatformId" + ecpmInfo.adNetworkPlatformId + "  AdNetworkRitId:" + ecpmInfo.adNetworkRitId + "  ReqBiddingType:" + ecpmInfo.reqBiddingType + "  PreEcpm:" + ecpmInfo.preEcpm + "  LevelTag:" + ecpmInfo.levelTag + "  ErrorMsg:" + ecpmInfo.errorMsg)
                        }
                    }
                    LogUtil.i(TAG, "reward ad loadinfos: " + it.adLoadInfoList)
                }
            }

            //广告物料加载完成的回调，这个回调后调用广告展示，视频广告的播放更流畅
            override fun onRewardVideoCached() {
                // Caching ends the loading wait, so the 20 second loading timer is cancelled
                // before showing.
                cancelLoadingTimer()
                loadAttempts = 0;
                EventTracker.getInstance().track(AppConfig, "count_reward_video_load_success", if (oldUser) "old" else "new")
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtils.reset()
                adLoaded = true
                // Only a show request made during loading is served here; a plain preload just
                // leaves the ad ready.
                if (waitingForLoad) {
                    waitingForLoad = false
                    showRewardAd();
                }
            }

            //广告加载失败的回调
            override fun onRewardVideoLoadFail(adError: AdError) {
                adLoaded = false
                // Gives up after the third request in a chain. Example: the first loadAd sets
                // loadAttempts to 1, each failure with 1 or 2 calls loadAd and raises it, and the
                // failure at 3 resets it to 0 and stops.
                if (loadAttempts > 2) {
                    loadAttempts = 0
                    // The dialog is closed only when a user is waiting on this load.
                    if (waitingForLoad) dismissLoadingDialog()
                    EventTracker.getInstance().track(AppConfig, "count_reward_video_load_fail", adError.code.toString() + adError.message)
                } else {
                    loadAd();//重试
                }
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message + " loadTryCount = $loadAttempts")
            }
        })
    }


    private fun showRewardAd() {
        if (!isActivityAlive(activity)) {
            LogUtil.i(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        AdCounter.count();
        // Set before the ad shows; dispatchSuccess clears rewardShowing again.
        AppConfig.rewardShowing = (true)
        AppConfig.rewardPlaying = (true)
        // Refreshed at show time so later events use the current user state.
        oldUser = AdConfig2.isOldUser()
        moduleType = "";
        AppConfig.rewardType = (0)
        setModuleType()
        LogUtil.i(TAG, "showRewardAd loadSuccess = $adLoaded")
        // Pins the ad to show; the listener closures also hold it as ad.
        currentAd = rewardAd
        val ad = currentAd
        // An ad that is flagged loaded but reports not ready is treated like a missing ad and goes
        // to the reload branch.
        if (adLoaded && ad != null && ad.isReady) {
            LogUtil.d(TAG, "showRewardAd 展示")
            ad.setRewardAdListener(object : GMRewardedAdListener {

                //展示回调
                override fun onRewardedAdShow() {
                    // Clears any verify left from an earlier show before this one can be verified.
                    isRewardVerify = false
                    cancelShowTimer()
                    dismissLoadingDialog()
                    EventTracker.getInstance().track(AppConfig, "count_reward_video_load_show", if (oldUser) "old" else "new")
                    // The shown ad is used up; the next show needs a new load.
                    adLoaded = false
                    var showTimes = SpCache.getInt("KEY_SHOW_VIDEO_TIMES", 0)
                    showTimes++
                    SpCache.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                    LogUtil.d(TAG, "onRewardedAdShow showTimes = " + showTimes)
                    val ecpm = ad.showEcpm
                    if (ecpm != null) {
                        LogUtil.d(TAG, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = " + ecpm.reqBiddingType)
                        if (!showReported) {
                            showReported = true
                            if ("gdt" == ecpm.adNetworkPlatformName || "414" == ecpm.adNetworkPlatformName || "ADylh" == ecpm.customAdNetworkPlatformName) {
                                reportEcpm(ecpm.adNetworkRitId, "广点通", "1", ecpm.preEcpm, ecpm.requestId)
                            }
                            if ("pangle" == ecpm.adNetworkPlatformName) {
                                // Reports when no request id is stored or the stored one differs,
                                // then stores the new one. Example: stored empty, ad id "r1"
                                // reported; a later show of request "r1" is skipped.
                                if (TextUtils.isEmpty(requestId) || (!TextUtils.isEmpty(requestId) && requestId != ecpm.requestId)) {
                                    LogUtil.d(TAG, "onRewardedAdShow new RequestId = ${ecpm.requestId}")
                                    requestId = ecpm.requestId
                                    reportEcpm(ecpm.adNetworkRitId, "穿山甲", "1", ecpm.preEcpm, ecpm.requestId)
                                }
                            }

                            if ("ks" == ecpm.adNetworkPlatformName || "853" == ecpm.adNetworkPlatformName || "ADks" == ecpm.customAdNetworkPlatformName) {
                                // Only these platform names stop the 30 second playback timeout at
                                // show time.
                                cancelTimeOutTimer()
                                reportEcpm(ecpm.adNetworkRitId, "快手", "1", ecpm.preEcpm, ecpm.requestId)
                            }
                            if ("baidu" == ecpm.adNetworkPlatformName) {
                                reportEcpm(ecpm.adNetworkRitId, "百度", "1", ecpm.preEcpm, ecpm.requestId)
                            }
                        }
                    }
                    AdCounter.count();
                    waitingForLoad = false
                    // Preloads the next ad right away unless the config says to rely on the SDK
                    // cache.
                    if (!AppConfigHolder.config.isUseRewardSdkCache()) {
                        loadAd()
                    }
                }

                //视频播放完成回调
                override fun onVideoComplete() {
                    LogUtil.d(TAG, "onVideoComplete")
                }

                //视频播放失败回调
                override fun onVideoError() {
                    LogUtil.d(TAG, "onVideoError")
                }

                //视频播放关闭回调
                override fun onRewardedAdClosed() {
                    LogUtil.d(TAG, "onRewardedAdClosed")
                    currentAd?.let {
                        // Platform id 7 pays in onRewardVerify instead; other platforms pay on
                        // close, and dispatchSuccess still needs isRewardVerify to have been set.
                        if (it.adNetworkPlatformId != 7 && !videoCompleted) {
                            dispatchSuccess()
                            reportVideoWatchFinish()
                        }
                    }
                }

                //播放激励验证回调
                override fun onRewardVerify(rewardItem: RewardItem) {
                    // Must come after onRewardedAdShow, which clears this flag.
                    isRewardVerify = true
                    LogUtil.d(TAG, "onRewardVerify")
                    // For platform id 7 the reward is paid as soon as it is verified rather than
                    // on close.
                    if (ad.adNetworkPlatformId == 7 && !videoCompleted) {
                        dispatchSuccess()
                        reportVideoWatchFinish()
                    }
                }

                //广告点击回调
                override fun onRewardClick() {
                    LogUtil.d(TAG, "onRewardClick ")
                    LogUtil.i(TAG, "onRewardClick adReport click id = " + ad.adNetworkPlatformId)
                    val bestEcpm = ad.showEcpm
                    bestEcpm?.let {
                        // Click reports use type "2" and the same platform matching as the finish
                        // report.
                        if ("pangle" == bestEcpm.adNetworkPlatformName) {
                            reportEcpm(bestEcpm.adNetworkRitId, "穿山甲", "2", bestEcpm.preEcpm, bestEcpm.requestId)
                        }
                        if ("gdt" == bestEcpm.adNetworkPlatformName || "414" == bestEcpm.adNetworkPlatformName || "ADylh" == bestEcpm.customAdNetworkPlatformName) {
                            reportEcpm(bestEcpm.adNetworkRitId, "广点通", "2", bestEcpm.preEcpm, bestEcpm.requestId)
                        }
                        //ks	快手   ADks
                        if ("ks" == bestEcpm.adNetworkPlatformName || "853" == bestEcpm.adNetworkPlatformName || "ADks" == bestEcpm.customAdNetworkPlatformName) {
                            reportEcpm(bestEcpm.adNetworkRitId, "快手", "2", bestEcpm.preEcpm, bestEcpm.requestId)
                        }
                        if ("baidu" == bestEcpm.adNetworkPlatformName) {
                            reportEcpm(bestEcpm.adNetworkRitId, "百度", "2", bestEcpm.preEcpm, bestEcpm.requestId)
                        }
                    }
                    // Counts clicks across sessions in SpCache.
                    val clickTimes = SpCache.getInt("KEY_REWARD_CLICK_TIMES", 0)
                    SpCache.putInt("KEY_REWARD_CLICK_TIMES", clickTimes + 1)
                }

                //广告显示失败回调
                override fun onRewardedAdShowFail(adError: AdError) {
                    // Turns the failed show into a pending show, so the next cached ad is shown at
                    // once.
                    waitingForLoad = true
                    loadAd()//加载广告
                    // Dismissing first nulls the dialog, so showLoadingDialog builds a new one.
                    dismissLoadingDialog()
                    showLoadingDialog();
                    LogUtil.d(TAG, "onRewardedAdShowFail message = ${adError.message} code ${adError.code}")
                }

                //视频播放跳过回调
                override fun onSkippedVideo() {
                    LogUtil.d(TAG, "onSkippedVideo")
                }
            })
            ad.showRewardAd(activity)
            // Platform id 7 gets the 30 second playback timeout; others get the 20 second timer
            // that waits for the ad to appear.
            if (ad.adNetworkPlatformId == 7) {
                startTimeOutTimer()
            } else {
                startShowTimer()
            }
            forceShow = false
            LogUtil.d(TAG, "showRewardAd adNetworkPlatformId: " + ad.adNetworkPlatformId + "   adNetworkRitId：" + ad.adNetworkRitId + "   preEcpm: " + ad.preEcpm);
        } else {
            showLoadingDialog()
            LogUtil.d(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // No ad is being shown, so the close and finish logic do not act on a stale ad.
            currentAd = null
            // Every show request without a ready ad increments retryCount, which showRewardVideo
            // resets. After four loading attempts the dialog is closed and no further load starts.
            if (retryCount > 3) {
                LogUtil.i(TAG, "---广告加载失败重试次数大于3次---")
                dismissLoadingDialog()
                return
            }
            retryCount++
            startLoadingTimer();
            // Set before loadAd so that a quick cache callback shows the ad.
            waitingForLoad = true
            loadAd()//加载广告
        }

    }

    /**
     * 回调接口类
     * @param activity Activity 当前页面
     * @param callBackType Int 获取金币事件的类型
     * @param callBackListener SuccessCallback 回调接口
     */
    fun showRewardVideo(activity: Activity, callBackType: Int, callBackListener: SuccessCallback) {
        LogUtil.d(TAG, "showRewardVideo callBackType = $callBackType")
        //点击过快判断
        if (!ClickUtils.canClick() && !AppConfig.isLoggedIn()) {
            LogUtil.d(TAG, "2 点击太快 showType = ")
            return
        }
        // Clears the verification and progress flags of the previous show before a new one starts.
        isRewardVerify = false
        oldUser = AdConfig2.isOldUser()
        this.activity = activity
        showReported = false
        retryCount = 0
        videoCompleted = false
        this.callBackType = callBackType
        callback = callBackListener

        // Logged-in users, or rewardGoldAdSwitch equal to 1, get the reward at once with no ad;
        // the flag is set first because dispatchSuccess needs it.
        if (AppConfig.isLoggedIn() || AppConfigHolder.config.rewardGoldAdSwitch == 1) {
            isRewardVerify = true
            dispatchSuccess()
        } else {
            showRewardAd()
        }
    }

    /**
     * Returns this presenter so it can be chained before showRewardVideo.
     */
    fun withForceShow(forceShow: Boolean) = this.also {
        this.forceShow = forceShow
    }

    interface SuccessCallback {
        fun success()
    }

}
