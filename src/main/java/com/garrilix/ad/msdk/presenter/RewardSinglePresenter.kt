/*
 * Runs a single reward-video ad through the GMRewardAd mediation SDK. It starts loading when it is
 * built, shows the ad when a screen asks for it, and turns a verified reward into the EventBus
 * event or gold request picked by callBackType. A show request enters through showRewardVideo or
 * showRewardVideoByType, which reset the per-request flags and then call showRewardAd, or call
 * setCallback straight away. If the ad is not ready, showRewardAd sets pendingShow and reloads,
 * and onRewardVideoCached calls it again once the ad is cached. The flags adLoaded, pendingShow,
 * rewardVerified and rewardCallbackSent are shared by the listener callbacks and three
 * CountDownTimers that recover from stalled loads or plays. Call release() when done, to stop the
 * timers and unregister the config callback.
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
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.WalletEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.QuizCheckInEvent
import com.garrilix.common.event.QuizFreeEnergyEvent
import com.garrilix.common.event.QuizWithdrawEvent
import com.garrilix.common.event.RewardTaskEvent
import com.garrilix.common.event.NewUserGiftEvent
import com.garrilix.common.event.ScratchRewardEvent
import com.garrilix.common.event.CloseAppRedPackEvent
import com.garrilix.common.event.RewardNotVerifiedEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.PresenterFactory
import com.garrilix.common.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

import unnamed.AdConfig2
import unnamed.AdCounter
import unnamed.AdReportModel
import unnamed.AppConfigHolder
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.FloatingHbCallback
import unnamed.GoldRequest
import unnamed.LogUtil
import unnamed.SpCache
import unnamed.UserManager
import unnamed.isAliveOrNull

/**
 * The constructor is private, so instances come from the companion PresenterFactory. Building one
 * starts the first ad load through the init block.
 */
class RewardSinglePresenter private constructor(activity: Activity) {

    private val TAG = "RewardSinglePresenter"

    // ===================================================================
    // 广告相关变量
    // ===================================================================
    private var adLoaded: Boolean = false

    /**
     * Replaced by a new GMRewardAd on every loadAd call, and set to null when showRewardAd finds
     * no ready ad. The close and timeout paths read this field, not the ad captured when the
     * listener was set.
     */
    private var rewardAd: GMRewardAd? = null

    /**
     * 加载广告需要的字段
     */
    private var activity: Activity = activity
    /**
     * setCallback pays out only when this is true, and clears it after use, so one verification
     * pays once. onRewardedAdShow sets it back to false, so a reward needs a verify callback that
     * comes after the ad shows.
     */
    private var rewardVerified: Boolean = false
    /**
     * Cleared on a successful show, on a loading timeout when forceShow is off, on the show and
     * play timeouts, and by reloadIfInvalid.
     */
    private var pendingShow: Boolean = false // 广告还没加载成功，但是界面已经在展示操作，广告加载成功后再展示广告
    /**
     * Reset to false for each show request and set to true by setCallback after a verified payout.
     * The verify, close and play-timeout paths check it, so only the first of them reports and
     * pays.
     */
    private var rewardCallbackSent: Boolean = false//是否已经触发回调函数
    /**
     * setCallback uses this value to pick the event to post, and setModuleType uses it to pick the
     * report label. A value with no branch in setCallback posts nothing, but the completion is
     * still tracked.
     */
    private var callBackType: Int = 0 // 回调类型


    // ===================================================================
    // 计时器相关变量
    // ===================================================================
    // 加载超时
    private var loadingTimer: CountDownTimer? = null

    // 广告播放过程中的超时
    private var timeOutTimer: CountDownTimer? = null

    // 展示超时（onRewardedAdShow 未回调）
    private var showTimer: CountDownTimer? = null

    // ===================================================================
    // 上报相关变量
    // ===================================================================
    /**
     * 上报相关
     */
    private var reportModule = ""
    /**
     * Holds the requestId of the last "pangle" show that was reported, so the same request is not
     * reported twice.
     */
    private var reportId = ""
    /**
     * Created on the first reportAd call and reused after that.
     */
    private var reportHelper: AdReportModel? = null

    /**
     * Reset to 0 on each show request. The not-ready branch of showRewardAd raises it to 1, 2, 3
     * and then 4, and gives up on the next pass because 4 > 3. That allows four reloads per
     * request.
     */
    private var retryCount = 0 //广告加载重试次数
    /**
     * When true, a loading timeout keeps pendingShow so the ad still plays once it caches. The
     * flag is consumed after a show or a loading timeout.
     */
    private var forceShow: Boolean = false //是否强制加载展示广告

    // ===================================================================
    // 任务相关变量
    // ===================================================================
    private var taskId: String = ""
    /**
     * Sent with GoldRequest and set on the AnswerEvent for callBackType 23001.
     */
    private var did: String = ""
    /**
     * Read by setCallback for the event payload and by setModuleType to narrow the report label.
     */
    private var reportPosition: Int = 0


    /**
     * Reloaded from AdConfig2 on each show request. It is used only as the "old" or "new" label on
     * tracking events.
     */
    private var isOldUser: Boolean = false //老用户
    /**
     * requestConfigAndLoad raises it before every attempt, and either load callback resets it. For
     * example, init makes it 1; a failure retries and makes it 2; another failure makes it 3; a
     * third failure sees 3 > 2, stops retrying, resets to 0 and tracks the error.
     */
    private var adLoadTimes: Int = 0 //广告加载次数

    private var loadingDialog: LoadingDialog? = null

    /**
     * 超时 timer
     */
    private fun startShowTimeout() {
        // Only one show timer runs at a time, so later calls do nothing while one is pending.
        if (showTimer != null) {
            return
        }
        LogUtil.d(TAG, "Video startShowTimeOut")
        // 20 seconds for onRewardedAdShow to arrive, which cancels this timer. If it does not
        // arrive, the cached state is dropped and a reload starts with pendingShow off, so the new
        // ad is cached but not shown by itself.
        showTimer = object : CountDownTimer(1000 * 20, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                cancelShowTimer()
                EventTracker.get().track(AppConfig, "count_reward_video_time_out", if (isOldUser) "old" else "new")
                adLoaded = false
                pendingShow = false
                dismissDialog()
                requestConfigAndLoad()
            }
        }.start()
    }

    /**
     * Stops the 30-second play timer set by startTimeOut. The "ks" branch of onRewardedAdShow, the
     * timer's own onFinish and release all call it.
     */
    private fun cancelTimeOut() {
        LogUtil.d(TAG, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    /**
     * Closes any open dialog first, so at most one loading dialog is held. Does nothing when the
     * activity is no longer alive.
     */
    private fun showLoadingDialog() {
        LogUtil.d(TAG, "initDialog show 0")
        if (!activity.isAliveOrNull()) {
            return
        }
        dismissDialog()
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        loadingDialog!!.show()
        LogUtil.d(TAG, "initDialog show 1")
    }

    /**
     * Plays the cached ad when it is loaded and ready. Otherwise it shows a loading dialog, sets
     * pendingShow and reloads, so onRewardVideoCached comes back here. A dead activity is only
     * logged, and the call goes on.
     */
    private fun showRewardAd() {
        if (!activity.isAliveOrNull()) {
            LogUtil.e(this.TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
        }

        AdCounter.count()
        AppConfig.rewardShowing = (true)
        AppConfig.rewardPlaying = (true)

        isOldUser = AdConfig2.isOldUser()

        // The report label is rebuilt from callBackType and reportPosition before any show, click
        // or finish report uses it.
        reportModule = ""
        AppConfig.rewardType = (0)
        setModuleType()

        LogUtil.e(this.TAG, "showRewardAd loadSuccess = $adLoaded")
        Log.d(this.TAG, "showRewardAd TTRewardAd isReady = " + rewardAd?.isReady)
        // adLoaded is cleared once the ad shows, so a played ad is not shown again even if the SDK
        // object still exists.
        if (adLoaded && rewardAd != null && rewardAd!!.isReady) {
            LogUtil.d(this.TAG, "showRewardAd 展示")
            // Captures the current ad so the listener below keeps working on it even after a
            // reload replaces rewardAd.
            val ad = rewardAd ?: return
            ad.setRewardAdListener(object : GMRewardedAdListener {
                override fun onRewardVerify(rewardItem: RewardItem) {
                    rewardVerified = true
                    LogUtil.d(TAG, "onRewardVerify")

                    // For platform id 7, the reward is paid when verified. Other platforms pay
                    // when the ad closes, in onRewardedAdClosed. rewardCallbackSent keeps the two
                    // paths from both paying.
                    if (ad.adNetworkPlatformId == 7 && !rewardCallbackSent) {
                        setCallback()
                        reportWatchFinish()
                    }
                }

                override fun onRewardedAdShow() {
                    // Any earlier verification is cleared here, so only a verify callback that
                    // comes after this show can pay out.
                    rewardVerified = false
                    cancelShowTimer()
                    dismissDialog()

                    EventTracker.get().track(AppConfig, "count_reward_video_load_show", if (isOldUser) "old" else "new")

                    // The cached ad is now used up, so the next show request has to load a new
                    // one.
                    adLoaded = false
                    // Keeps a running show count in SpCache under KEY_SHOW_VIDEO_TIMES.
                    SpCache.putInt("KEY_SHOW_VIDEO_TIMES", SpCache.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1)
                    LogUtil.d(this@RewardSinglePresenter.TAG, "onRewardedAdShow showTimes = " + SpCache.getInt("KEY_SHOW_VIDEO_TIMES", 0))

                    val showEcpm = ad.showEcpm
                    if (showEcpm != null) {
                        LogUtil.d(TAG, "onRewardedAdShow ad RequestId = " + reportId + " getReqBiddingType() = " + showEcpm.reqBiddingType)
                        // 每次展示只上报一次
                        if (!adShowing) {
                            // adShowing is reset only by the two public show methods, so the show
                            // report goes out once per request even if this callback fires again.
                            adShowing = true
                            // A network matches by platform name or by custom platform name. A
                            // name that matches no branch sends no show report.
                            if ("gdt" == showEcpm.adNetworkPlatformName || "414" == showEcpm.adNetworkPlatformName || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                                reportAd(showEcpm.adNetworkRitId, "广点通", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }
                            if ("pangle" == showEcpm.adNetworkPlatformName) {
                                // requestId 与上次不同时才上报穿山甲展示
                                if (TextUtils.isEmpty(reportId) || !TextUtils.isEmpty(reportId) && reportId != showEcpm.requestId) {
                                    LogUtil.d(TAG, "onRewardedAdShow new RequestId = " + showEcpm.requestId)
                                    reportId = showEcpm.requestId
                                    reportAd(showEcpm.adNetworkRitId, "穿山甲", "1", showEcpm.preEcpm, showEcpm.requestId)
                                }
                            }
                            if ("ks" == showEcpm.adNetworkPlatformName || "853" == showEcpm.adNetworkPlatformName || "ADks" == showEcpm.customAdNetworkPlatformName) {
                                // Stops the play timer here, on top of reporting, once this
                                // network's ad has shown.
                                cancelTimeOut()
                                reportAd(showEcpm.adNetworkRitId, "快手", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }
                            if ("baidu" == showEcpm.adNetworkPlatformName) {
                                reportAd(showEcpm.adNetworkRitId, "百度", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }
                        }
                    }

                    // Counts a second time per shown ad; the first count was made when
                    // showRewardAd was entered.
                    AdCounter.count()
                    pendingShow = false
                }

                override fun onSkippedVideo() {
                    LogUtil.d(TAG, "onSkippedVideo")
                }

                override fun onRewardedAdClosed() {
                    LogUtil.d(TAG, "onRewardedAdClosed")
                    // Reads the rewardAd field rather than the captured ad. A reload started
                    // before the close could have swapped in a new ad by now.
                    if (rewardAd != null && rewardAd!!.adNetworkPlatformId != 7 && !rewardCallbackSent){
                        setCallback()
                        reportWatchFinish()
                    }
                }

                override fun onVideoComplete() {
                    LogUtil.d(TAG, "onVideoComplete")

                }

                override fun onVideoError() {
                    LogUtil.d(TAG, "onVideoError")
                    // Sends the error to the FloatingHbCallback, if one is set, and destroys the
                    // captured ad.
                    rewardCallback?.onError("RewardVideoErrorFull")
                    ad.destroy()
                }

                override fun onRewardedAdShowFail(adError: AdError) {
                    // pendingShow is set before the reload, so the next cached ad plays by itself
                    // while the loading dialog is shown again.
                    pendingShow = true
                    requestConfigAndLoad()
                    dismissDialog()
                    showLoadingDialog()
                    LogUtil.d(TAG, "onRewardedAdShowFail message = " + adError.message + " code " + adError.code)
                }

                override fun onRewardClick() {
                    LogUtil.d(TAG, "onRewardClick ")
                    LogUtil.e(TAG, "onRewardClick adReport click id = " + ad.adNetworkPlatformId)
                    val showEcpm = ad.showEcpm
                    if (showEcpm != null) {
                        if ("pangle" == showEcpm.adNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "穿山甲", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                        if ("gdt" == showEcpm.adNetworkPlatformName || "414" == showEcpm.adNetworkPlatformName || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "广点通", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                        if ("ks" == showEcpm.adNetworkPlatformName || "853" == showEcpm.adNetworkPlatformName || "ADks" == showEcpm.customAdNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "快手", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                        if ("baidu" == showEcpm.adNetworkPlatformName) {
                            reportAd(showEcpm.adNetworkRitId, "百度", "2", showEcpm.preEcpm, showEcpm.requestId)
                        }
                    }
                    // Keeps a running click count in SpCache under KEY_REWARD_CLICK_TIMES.
                    SpCache.putInt("KEY_REWARD_CLICK_TIMES", SpCache.getInt("KEY_REWARD_CLICK_TIMES", 0) + 1)

                }
            })

            // Platform id 7 gets the 30-second play timer, which can pay out by itself. Other
            // platforms get the 20-second timer that waits for onRewardedAdShow.
            ad.showRewardAd(activity)
            if (ad.adNetworkPlatformId == 7) {
                startTimeOut()
            } else {
                startShowTimeout()
            }
            // forceShow applies to one request only and is consumed once an ad is handed to the
            // SDK.
            forceShow = false
            LogUtil.d(TAG, "showRewardAd adNetworkPlatformId: " + ad.adNetworkPlatformId + "   adNetworkRitId：" + ad.adNetworkRitId + "   preEcpm: " + ad.preEcpm)
        } else {
            // No ready ad: load one and play it on arrival, within the retry limit.
            showLoadingDialog()
            LogUtil.e(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // Drops the unready ad so that no listener or report is attached to it.
            rewardAd = null
            if (retryCount > 3) {
                LogUtil.e(TAG, "---广告加载失败重试次数大于3次---")
                dismissDialog()
                return
            }
            retryCount++
            startLoadingTimeout()
            // Makes onRewardVideoCached call showRewardAd again once the new ad is cached.
            pendingShow = true
            requestConfigAndLoad()
        }
    }

    /**
     * Receives the double-gold result and video errors. Every call through it is null-safe, so it
     * may stay unset.
     */
    private var rewardCallback: FloatingHbCallback? = null

    /**
     * 是否已上报广告展示
     */
    private var adShowing = false

    /**
     * Sends the type "3" finish report for the shown network, using the same name matching as the
     * show and click reports. Nothing is sent when rewardAd or its showEcpm is null.
     */
    private fun reportWatchFinish(){
        rewardAd?.let {
            val showEcpm = it.showEcpm
            if (showEcpm != null) {
                LogUtil.e(TAG, "adReportVideoWatchFinish adReport click id = " + rewardAd?.adNetworkPlatformId)
                if ("pangle" == showEcpm.adNetworkPlatformName) {
                    reportAd(showEcpm.adNetworkRitId, "穿山甲", "3", showEcpm.preEcpm, showEcpm.requestId)
                }
                if ("gdt" == showEcpm.adNetworkPlatformName || "414" == showEcpm.adNetworkPlatformName || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                    reportAd(showEcpm.adNetworkRitId, "广点通", "3", showEcpm.preEcpm, showEcpm.requestId)
                }
                if ("ks" == showEcpm.adNetworkPlatformName || "853" == showEcpm.adNetworkPlatformName || "ADks" == showEcpm.customAdNetworkPlatformName) {
                    reportAd(showEcpm.adNetworkRitId, "快手", "3", showEcpm.preEcpm, showEcpm.requestId)
                }
                if ("baidu" == showEcpm.adNetworkPlatformName) {
                    reportAd(showEcpm.adNetworkRitId, "百度", "3", showEcpm.preEcpm, showEcpm.requestId)
                }
            }
        }
    }

    /**
     * 20 seconds for the ad to cache, cancelled by onRewardVideoCached. On timeout, with forceShow
     * on, pendingShow stays set and a toast is shown, so a late cache still plays. With it off,
     * pendingShow is cleared so a late cache stays silent. Either way the dialog closes.
     */
    private fun startLoadingTimeout() {
        if (loadingTimer != null) {
            return
        }
        LogUtil.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(1000 * 20, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    pendingShow = false
                }
                LogUtil.d(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }.start()
    }

    /**
     * Builds a new GMRewardAd for the configured slot id, replacing the old reference, and loads
     * it. The two callbacks below update adLoaded, the retry counter and any pending show.
     */
    private fun loadAd() {
        rewardAd = GMRewardAd(this.activity, AdConfig2.getMSDKRewardVideoId())
        // Per-network custom data. "gromoreExtra" carries the slot id itself.
        val map: MutableMap<String, String> = HashMap()
        map["pangle"] = "pangle media_extra"
        map["gdt"] = "gdt custom data"
        map["ks"] = "ks custom data"
        map["gromoreExtra"] = AdConfig2.getMSDKRewardVideoId()
        // Despite its name, this only picks the download type: 1 when the stored KEY_AD_HE_GUI
        // flag is 1, otherwise 0. Surface view rendering is set to false below.
        val useSurfaceView = SpCache.getInt("KEY_AD_HE_GUI", 0) == 1
        val adSlot = GMAdSlotRewardVideo.Builder()
            .setMuted(false) //视频声音
            .setVolume(0f) //广告期望播放时的视频音量
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇可选的配置类
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setDownloadType(if (useSurfaceView) 1 else 0)
            .setCustomData(map)
            .setRewardName("金币") //设置奖励名称
            .setRewardAmount(3) //设置奖励数量
            .setBidNotify(true) //开启服务端竞价
            .setUserID(AppConfig.getUserId()) // 设置用户的id。
            .setUseSurfaceView(false) //不使用SurfaceView渲染视频
            .setOrientation(1) //设置期望视频播放的方向
            .build()
        EventTracker.get().track(AppConfig, "count_reward_video_load", if (isOldUser) "old" else "new")
        rewardAd?.loadAd(adSlot, object : GMRewardedAdLoadCallback {
            // This is the only callback that plays a pending show, so a request made before
            // loading finished waits for the cache, not just for the load.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                adLoadTimes = 0
                EventTracker.get().track(AppConfig, "count_reward_video_load_success", if (isOldUser) "old" else "new")
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtils.cacheSuccess()
                adLoaded = true
                if (pendingShow) {
                    pendingShow = false
                    showRewardAd()
                }
            }

            // Retries through requestConfigAndLoad until adLoadTimes passes 2. It then gives up,
            // resets the counter, closes the dialog if a show was waiting, and tracks the error
            // code and message.
            override fun onRewardVideoLoadFail(adError: AdError) {
                adLoaded = false
                if (adLoadTimes > 2){
                    adLoadTimes = 0
                    if (pendingShow) {
                        dismissDialog()
                    }
                    EventTracker.get().track(AppConfig, "count_reward_video_load_fail", adError.code.toString() + adError.message)
                }else{
                    requestConfigAndLoad()
                }
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message + " loadTryCount = " + adLoadTimes)
            }

            // Marks the ad as loaded and resets the retry counter, but leaves pendingShow alone.
            // Only a cached ad is played by itself.
            override fun onRewardVideoAdLoad() {
                adLoaded = true
                adLoadTimes = 0
                Log.e(TAG, "load RewardVideo ad success !")

                /**
                 * 输出各平台的竞价填充信息
                 */
                rewardAd?.let {
                    val multiBiddingEcpm = it.multiBiddingEcpm
                    // Only logs each bidding entry; nothing here changes state.
                    if (multiBiddingEcpm != null && !multiBiddingEcpm.isEmpty()) {
                        val iterator = it.multiBiddingEcpm.iterator()
                        while (iterator.hasNext()) {
                            val info = iterator.next()
                            if (info != null) {
                                LogUtil.d(TAG, "多阶+client相关信息 AdNetworkPlatformId" + info.adNetworkPlatformId + "  AdNetworkRitId:" + info.adNetworkRitId + "  ReqBiddingType:" + info.reqBiddingType + "  PreEcpm:" + info.preEcpm + "  LevelTag:" + info.levelTag + "  ErrorMsg:" + info.errorMsg)
                            }
                        }
                    }
                    Log.e(TAG, "load RewardVideo ad success " + it.isReady)

                    LogUtil.e(TAG, "reward ad loadinfos: " + it.adLoadInfoList)
                }
            }
        })
    }

    /**
     * Safe to call when no dialog is open; the field ends up null either way.
     */
    private fun dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.safeDismiss()
        }
        loadingDialog = null
        LogUtil.d(TAG, "shutDialog onDismiss")
    }

    private fun cancelLoadingTimer() {
        LogUtil.d(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    /**
     * A 30-second play watchdog. When it ends, the ad state is dropped and a reload starts. If
     * nothing has been paid yet, the rit id is reported and setCallback runs, which pays only if a
     * verification has come in.
     */
    private fun startTimeOut() {
        if (timeOutTimer != null){
            return
        }
        LogUtil.d(TAG, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(1000 * 30, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                adLoaded = false
                pendingShow = false
                requestConfigAndLoad()
                if (!rewardCallbackSent) {
                    reportAdRitId()
                    setCallback()
                }
                dismissDialog()
                cancelTimeOut()
            }
        }.start()
    }

    /**
     * Builds the AdReportModel once and sends the report with the fixed placement label, the
     * current reportModule and the given type string.
     */
    private fun reportAd(
        ritId: String,
        platformName: String,
        type: String,
        preEcpm: String,
        requestId: String
    ) {
        if (reportHelper == null) {
            reportHelper = AdReportModel()
        }
        reportHelper?.let{
            it.reportAdSimple(ritId, platformName, "激励视频", type, preEcpm, reportModule, requestId)
        }
    }

    /**
     * Sends a type "1" report under the fixed network label "快手", using rewardAd's rit id. Skipped
     * when there is no showEcpm or the rit id is empty.
     */
    private fun reportAdRitId() {
        rewardAd?.let{
            val showEcpm = it.showEcpm
            if (showEcpm != null) {
                if (!TextUtils.isEmpty(rewardAd?.adNetworkRitId)) {
                    reportAd(rewardAd?.adNetworkRitId?:"", "快手", "1", showEcpm.preEcpm, showEcpm.requestId)
                }
            }
        }

    }

    /**
     * 设置回调
     */
    private fun setCallback() {
        // Without a verification, no reward is given and RewardNotVerifiedEvent is posted instead.
        // rewardCallbackSent stays false, so a later path can still pay.
        if (!rewardVerified){
            LogUtil.e(TAG, "setCallback isRewardVerify = false")

            EventBus.getDefault().post(RewardNotVerifiedEvent())
            return
        }else{
            rewardVerified = false
        }
        // Marks the reward as delivered before posting, so the listener's guards see
        // rewardCallbackSent right away.
        AppConfig.rewardShowing = (false)
        rewardCallbackSent = true
        LogUtil.e(TAG, "setCallback type = $callBackType mPosition = $reportPosition")

        // Turns callBackType into the reward action. Most values post an EventBus event built from
        // taskId and reportPosition. 2000 requests doubled gold over the network, 22000 posts two
        // events, and any other value posts nothing.
        when (callBackType) {
            //答题首页签到
            1005 -> EventBus.getDefault().post(QuizCheckInEvent(taskId, reportPosition))
            //答题首页免费能量
            1006 -> EventBus.getDefault().post(QuizFreeEnergyEvent(taskId, reportPosition))
            //提现
            1007 -> EventBus.getDefault().post(QuizWithdrawEvent(taskId, reportPosition))
            1014 -> EventBus.getDefault().post(WalletEvent(taskId, reportPosition))
            //翻倍
            2000 -> requestDoubleGold()
            // 猜成语
            4000 -> EventBus.getDefault().post(GoldContinueEvent(GoldContinueEvent.IDIOM_GUESS_TYPE, reportPosition))
            5000 -> EventBus.getDefault().post(GoldContinueEvent(5000, reportPosition))
            //流量兑换
            7000 -> EventBus.getDefault().post(GoldContinueEvent(7000, reportPosition))
            //签到
            8000 -> EventBus.getDefault().post(SignInEvent(reportPosition))
            9000 -> EventBus.getDefault().post(AnswerEvent(true, "ad", AnswerEvent.AD_REWARD, ""))
            //新人好礼
            11000 -> EventBus.getDefault().post(NewUserGiftEvent(false))
            11001 -> EventBus.getDefault().post(NewUserGiftEvent(true))
            //奖励任务
            12000, 13000, 14000, 18000 -> EventBus.getDefault().post(RewardTaskEvent(taskId, reportPosition))
            //刷视频翻倍领取
            16000 -> EventBus.getDefault().post(ScratchRewardEvent(reportPosition, 1, true))
            //退出App红包
            17000 -> EventBus.getDefault().post(CloseAppRedPackEvent())
            19000 -> EventBus.getDefault().post(RedPackRewardEvent(reportPosition, "adReward"))
            20000 -> EventBus.getDefault().post(HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            //运动活动
            21000, 23000 ->
                EventBus.getDefault().post(YunDongEvent(taskId, true, reportPosition,
                        rewardAd?.showEcpm?.preEcpm ?: "0"))
            //红包群界面
            22000 -> {
                EventBus.getDefault().post(RewardTaskEvent(taskId, reportPosition))
                EventBus.getDefault().post(HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1))
            }
            //零门槛红包翻倍
            23001 -> {
                // The zero-threshold double event also needs the did passed in setTaskInfo.
                val event = AnswerEvent(false, "", AnswerEvent.ZERO_THRESHOLD_DOUBLE, "")
                event.setDid(did)
                EventBus.getDefault().post(event)
            }
            else -> {}
        }
        // Tracked after every verified payout, whatever callBackType is.
        EventTracker.get().track(AppConfig, "count_reward_video_play_complete", if (isOldUser) "old" else "new")
        LogUtil.e(TAG, "rewardVideoAd Callback")
    }

    /**
     * Stops the 20-second show timer. onRewardedAdShow calls this, and so do the timer itself and
     * release.
     */
    private fun cancelShowTimer() {
        LogUtil.d(TAG, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Picks the Chinese module label sent with ad reports. It starts from "", so a callBackType or
     * reportPosition with no branch reports an empty module.
     */
    private fun setModuleType() {
        reportModule = ""
        when (callBackType) {
            1000 -> {
                if (reportPosition == AnswerEvent.FLIP_CARD) {
                    reportModule = "翻牌"
                }
            }
            1005 -> {
                reportModule = "答题首页签到"
            }
            1006 -> reportModule = "答题首页免费能量"
            1007 -> reportModule = "答题申请提现"
            1014 -> reportModule = "我的钱包申请提现"
            2000 -> {
                reportModule = "翻倍"
                if (reportPosition == AnswerEvent.NEW_USER_DOUBLE){
                    reportModule = "新人好礼翻倍"
                }
            }
            4000 -> {
                reportModule = "猜成语"
            }
            // 5000 depends on reportPosition; two different positions both map to "提现界面".
            5000 -> when (reportPosition) {
                AnswerEvent.WITHDRAW_PAGE -> reportModule = "提现界面"
                AnswerEvent.WITHDRAW_PAGE_ALT -> reportModule = "提现界面"
                AnswerEvent.CRAZY_QUIZ_KING -> reportModule = "疯狂答题王"
                AnswerEvent.IDIOM_EARN -> reportModule = "猜成语赚钱快"
                AnswerEvent.ADVANCED_SIGN_IN -> reportModule = "高级签到"
                AnswerEvent.HOME_FLOAT_RED_PACK -> reportModule = "首页漂浮红包"
                AnswerEvent.HUNDRED_CASH_DAILY -> reportModule = "百元现金天天领"
                AnswerEvent.RANDOM_WITHDRAW_POPUP -> reportModule = "随机提现弹窗"
                AnswerEvent.WITHDRAW_VIDEO_TASK_POPUP -> reportModule = "提现激励视频任务弹窗"
                AnswerEvent.WITHDRAW_RANDOM_BANNER -> reportModule = "提现界面随机提现banner"
                AnswerEvent.WITHDRAW_RANDOM_SIGN_IN -> reportModule = "提现界面随机提现签到"
                AnswerEvent.THOUSAND_SKIP_AD -> reportModule = "千元闯关看广告免3关"
                AnswerEvent.ZERO_THRESHOLD_DOUBLE -> reportModule = "零门槛红包翻倍"
                AnswerEvent.LOTTERY_ENERGY_DOUBLE -> reportModule = "抽道具能量翻倍"
                AnswerEvent.LOTTERY_BUTTON -> reportModule = "抽道具抽奖按钮"
                AnswerEvent.THOUSAND_SIGN_IN -> reportModule = "千元闯关签到"
                AnswerEvent.THOUSAND_QUIZ_RED_PACK -> reportModule = "千元闯关答题过关红包"
                AnswerEvent.CLASSIC_QUIZ_RED_PACK -> reportModule = "经典答题过关红包"
                AnswerEvent.FAST_WITHDRAW_POPUP -> reportModule = "极速提现弹窗"
            }
            7000 -> reportModule = "流量兑换"
            11000 -> reportModule = "新人好礼"
            14000 -> reportModule = "红包雨界面"
            15000, 19000 -> reportModule = "随机红包任务"
            16000 -> reportModule = "刷视频翻倍领取"
            17000 -> reportModule = "退出App红包"
            // 21000 depends on the YunDongEvent position; any other position leaves the label
            // empty.
            21000 -> {
                when (reportPosition) {
                    YunDongEvent.POSITION_RED -> reportModule = "手气红包"
                    YunDongEvent.POSITION_STEP -> reportModule = "步数兑换红包"
                    YunDongEvent.POSITION_MONEY_RED -> reportModule = "零门槛红包"
                }
            }
            22000 -> reportModule = "红包群界面"
            23000 -> reportModule = "零门槛红包"
            23001 -> reportModule = "零门槛红包翻倍"
        }
        Log.d(TAG, "setModuleType  module_type = $reportModule callBackType = $callBackType")

    }

    /**
     * True after a load or cache callback, and false again once the ad shows, fails to load or
     * times out.
     */
    fun isAdLoaded(): Boolean {
        return adLoaded
    }

    /**
     * Call this before a show request, because setCallback and setModuleType read these fields. A
     * null taskId or did is stored as "".
     */
    fun setTaskInfo(position: Int, taskId: String?, did: String?){
        reportPosition = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        LogUtil.d(TAG, "Position = $reportPosition taskId = ${this.taskId}")
    }

    fun setRewardCallback(rewardCallback: FloatingHbCallback?) {
        this.rewardCallback = rewardCallback
    }

    /**
     * The click throttle applies only when the user is not logged in, and showType is only logged.
     * When logged out with rewardGoldAdSwitch not 1, a real ad plays. Otherwise rewardVerified is
     * forced true and the reward is paid at once. Unlike showRewardVideoByType, this leaves an
     * earlier rewardVerified as it is.
     */
    fun showRewardVideo(
        callBackType: Int,
        showType: Int,
        activity: Activity
    ) {
        LogUtil.d(TAG, "showRewardVideo loadSuccess = $adLoaded")
        // A click that comes too fast is dropped only while not logged in; logged-in users pass
        // through.
        if (!ClickUtils.canClick()) {
            if (!AppConfig.isLoggedIn()) {
                LogUtil.d(TAG, "1 点击太快 showType = $showType")
                return
            }
        }
        isOldUser = AdConfig2.isOldUser()
        this.activity = activity
        retryCount = 0
        adShowing = false
        this.callBackType = callBackType
        rewardCallbackSent = false
        if (!AppConfig.isLoggedIn() && AppConfigHolder.config.rewardGoldAdSwitch != 1){
            showRewardAd()
        }else{
            rewardVerified = true
            setCallback()
        }
    }

    /**
     * Call this before a show request; it affects only that request's loading timeout.
     */
    fun setForceShow(forceShow: Boolean) {
        this.forceShow = forceShow
    }

    /**
     * Needs a living activity. A null bean is ignored. Code 200 passes the bean to the callback
     * tagged "double"; any other code shows bean.msg and reports it as an error. A network failure
     * reports a fixed message.
     */
    fun requestDoubleGold() {
        LogUtil.e(TAG, "---------- did =$did mTaskId = $taskId")

        if (!activity.isAliveOrNull()) {
            return
        }
        GoldRequest(object : Callback2<GoldBean> {
            override fun onSuccess(bean: GoldBean?, code: Int) {
                if (bean == null) {
                    return
                }
                if (code == 200) {
                    rewardCallback?.onSuccess(bean, "double")
                } else {
                    ToastUtils.show(bean.msg)
                    rewardCallback?.onError(bean.msg)
                }
            }

            override fun onFailure(errMsg: String, code: Int) {
                rewardCallback?.onError("网络错误、请稍后重试")
            }
        }).request(UserManager.getInstance().userId, did, taskId)
    }

    /**
     * Unregistering is harmless when no config wait is pending. The loading dialog is not closed
     * here.
     */
    fun release() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
        cancelTimeOut()
        cancelLoadingTimer()
        cancelShowTimer()
    }

    /**
     * Reloads only when ClickUtils reports a cache that exists but is no longer valid. pendingShow
     * is cleared so the reload does not pop up an ad. It calls loadAd directly, so adLoadTimes is
     * not raised and the config is not checked.
     */
    fun reloadIfInvalid() {
        if (!ClickUtils.isCacheValid() && ClickUtils.hasCache()) {
            LogUtil.d(TAG, "video Invalid Reload ...... ")
            //恢复状态
            pendingShow = false
            loadAd()
        }
    }

    /**
     * Same flow as showRewardVideo without showType, except that it first clears rewardVerified,
     * so a verification left from an earlier ad cannot pay this request.
     */
    fun showRewardVideoByType(callBackType: Int, activity: Activity) {
        LogUtil.d(TAG, "showRewardVideo callBackType = $callBackType")
        if (!ClickUtils.canClick()) {
            if (!AppConfig.isLoggedIn()) {
                LogUtil.d(TAG, "2 点击太快 showType = ")
                return
            }
        }
        rewardVerified = false
        isOldUser = AdConfig2.isOldUser()
        this.activity = activity
        adShowing = false
        retryCount = 0
        this.callBackType = callBackType
        rewardCallbackSent = false
        if (!AppConfig.isLoggedIn() && AppConfigHolder.config.rewardGoldAdSwitch != 1){
            showRewardAd()
        }else{
            rewardVerified = true
            setCallback()
        }
    }

    // config 已就绪则直接加载，否则注册回调等待 config 加载完成
    private fun requestConfigAndLoad() {
        // Raised before branching, so an attempt that waits for the config also counts toward the
        // limit in onRewardVideoLoadFail.
        adLoadTimes++
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.d(TAG, "load ad 当前config配置存在，直接加载")
            loadAd()
        } else {
            LogUtil.d(TAG, "load ad 当前config配置不存在，正在请求config配置....")
            // loadAd runs from configCallback once the config arrives. release() unregisters it.
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    // config 加载成功时回调
    private val configCallback: GMSettingConfigCallback = object : GMSettingConfigCallback {
        // The config is ready now, so load right away.
        override fun configLoad() {
            LogUtil.d(TAG, "load ad 在config 回调中加载")
            loadAd()
        }
    }

    /**
     * The factory is handed the private constructor reference, and an Activity for each instance
     * it builds.
     */
    companion object : PresenterFactory<RewardSinglePresenter, Activity>(::RewardSinglePresenter)

    /**
     * Placed after configCallback so that property is already set when requestConfigAndLoad may
     * register it. Moving this block above it would register a null callback.
     */
    init {
        requestConfigAndLoad()
    }
}
