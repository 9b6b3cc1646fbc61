package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.common.event.ScratchRewardEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.event.WalletEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

import unnamed.AdConfig2
import unnamed.FloatingHbCallback
import unnamed.LogUtil
import unnamed.isActivityAlive

/**
 * 激励视频广告
 * A screen says what the video is for with [loadAd] (position, task id, did), may set a
 * [FloatingHbCallback] that hears when the ad closes, and shows it with [showAd] and a callback
 * type. When the ad closes after its reward was verified, the reward is posted as the EventBus
 * event that the showing screen subscribes to (see [postReward]).
 * A video is loaded ahead of time; a show that finds none ready waits for the load.
 */
class AdPresenter private constructor(private var hostActivity: Activity?) {

    companion object {
        private const val TAG = "AdPresenter"

        /** How long a show waits for a video that is still loading. */
        private const val LOAD_WAIT_MS = 20_000L

        /**
         * Volatile, so the unlocked first read sees a fully built presenter made on another
         * thread.
         */
        @Volatile
        private var instance: AdPresenter? = null

        /** The shared presenter. A non-null [activity] becomes the one the next load uses. */
        @JvmStatic
        fun getInstance(activity: Activity?): AdPresenter {
            // Double-checked: only the first caller builds the presenter, and init then starts a
            // load with that caller's activity.
            val presenter = instance ?: synchronized(this) {
                instance ?: AdPresenter(activity).also { instance = it }
            }
            // A null activity keeps the one already held, so getInstance(null) never clears it.
            if (activity != null) presenter.hostActivity = activity
            return presenter
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var rewardAd: GMRewardAd? = null
    /**
     * True from the start of a load until it is cached or fails. While true, preload does nothing,
     * so at most one load runs.
     */
    private var loading = false
    /**
     * True while a show waits for the load. The cached callback plays it and the fail callback
     * drops it.
     */
    private var pendingShow = false
    private var forceShow = false

    private var position = 0
    private var taskId = ""
    private var did = ""
    private var callBackType = 0
    private var callback: FloatingHbCallback? = null

    /**
     * A show still waiting when this runs is dropped, unless it was forced: then the user is told
     * to wait and the video opens once loaded.
     */
    private val loadWaitTimeout = Runnable {
        // A forced show keeps pendingShow set, so the video still opens when the load is cached,
        // however late.
        if (forceShow) {
            ToastUtils.show("正在加载视频，请稍等")
        } else {
            pendingShow = false
            callback = null
        }
        // Force applies to a single wait only.
        forceShow = false
    }

    init {
        preload()
    }

    /** Loads a video ahead of time, unless one is ready or already loading. */
    fun preload() {
        // An ad that is not ready is replaced by a new one. A load that is running is never
        // started twice.
        if (loading || rewardAd?.isReady == true) return
        loading = true
        // The ad is built with hostActivity as it is now; a later change does not reach an ad
        // already loading.
        val ad = GMRewardAd(hostActivity, AdConfig2.getMSDKRewardVideoId())
        rewardAd = ad
        val slot = GMAdSlotRewardVideo.Builder()
            .setMuted(false)
            .setRewardName("金币")
            .setRewardAmount(3)
            .setOrientation(1)
            .build()
        ad.loadAd(slot, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                LogUtil.d(TAG, "reward video loaded")
            }

            override fun onRewardVideoCached() {
                // Loading ends on cached, not on loaded, so a waiting show starts only once the
                // video can play.
                loading = false
                ClickUtils.cacheSuccess()
                if (pendingShow) {
                    pendingShow = false
                    // Cancels the timeout, so it cannot later drop the callback of the next show.
                    handler.removeCallbacks(loadWaitTimeout)
                    play()
                }
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                loading = false
                // A failed ad is dropped, so the next preload builds a new one.
                rewardAd = null
                LogUtil.e(TAG, "reward video load failed: $adError")
                if (pendingShow) {
                    pendingShow = false
                    // The waiting screen's callback never hears a close.
                    callback = null
                    handler.removeCallbacks(loadWaitTimeout)
                    ToastUtils.show("视频加载失败，请稍后再试")
                }
            }
        })
    }

    /** What the next video is for; null ids are kept as empty strings. Starts loading a video. */
    fun loadAd(position: Int, taskId: String?, did: String?) {
        this.position = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        preload()
    }

    /** Hears the close of the next video shown; it is dropped after that close. */
    fun setCallback(callback: FloatingHbCallback?) {
        this.callback = callback
    }

    /** A forced show keeps waiting for a slow load instead of giving up. */
    fun setForceShow(forceShow: Boolean) {
        this.forceShow = forceShow
    }

    fun showAd(type: Int, activity: Activity?) {
        showRewardVideoAd(type, 0, activity)
    }

    /**
     * Shows the video for callback [type]; [showType] only says which button of the screen asked
     * for it and goes to the log.
     */
    fun showRewardVideoAd(type: Int, showType: Int, activity: Activity?) {
        // When isActivityAlive is false nothing changes: no type is stored, no wait starts and no
        // load begins.
        if (!isActivityAlive(activity)) return
        hostActivity = activity
        callBackType = type
        LogUtil.d(TAG, "show type = $type showType = $showType position = $position")
        if (rewardAd?.isReady == true) {
            play()
        } else {
            pendingShow = true
            // Restarts the wait, so a second tap while waiting gets the full LOAD_WAIT_MS again
            // (20 s).
            handler.removeCallbacks(loadWaitTimeout)
            handler.postDelayed(loadWaitTimeout, LOAD_WAIT_MS)
            preload()
        }
    }

    /**
     * Plays the ready video. What it was shown for is taken now, so a later [loadAd] from another
     * screen does not change where this reward goes.
     */
    private fun play() {
        // With no ad or no activity this returns without touching callback or forceShow.
        val ad = rewardAd ?: return
        val shownOn = hostActivity ?: return
        val type = callBackType
        val shownPosition = position
        val shownTaskId = taskId
        val shownDid = did
        val closeCallback = callback
        // Cleared before the show, so a callback set during the video belongs to the next one.
        callback = null
        forceShow = false
        // The reward is posted only if onRewardVerify came before the close. A skipped or
        // unverified video posts nothing.
        var rewardVerified = false
        ad.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                AppConfig.rewardShowing = true
                AppConfig.rewardPlaying = true
                AppConfig.rewardType = type
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                rewardVerified = true
            }

            override fun onRewardedAdClosed() {
                AppConfig.rewardShowing = false
                AppConfig.rewardPlaying = false
                if (rewardVerified) {
                    // A missing ecpm is passed as "0".
                    postReward(type, shownPosition, shownTaskId, shownDid, ad.preEcpm ?: "0")
                }
                // The callback hears every close, verified or not, with the type as a string.
                closeCallback?.onClose(type.toString())
                // Clears the field only if it still holds this ad; a preload during the show may
                // have put a newer ad there.
                if (rewardAd === ad) rewardAd = null
                preload()
            }

            // On a failed show the close callback is not called, and no reward goes out.
            override fun onRewardedAdShowFail(adError: AdError) {
                LogUtil.e(TAG, "reward video show failed: $adError")
                if (rewardAd === ad) rewardAd = null
                ToastUtils.show("视频播放失败，请稍后再试")
                preload()
            }

            override fun onRewardClick() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
                LogUtil.e(TAG, "reward video error type = $type")
            }

            override fun onSkippedVideo() {
            }
        })
        ad.showRewardAd(shownOn)
    }

    /**
     * Sends the reward to the screen that showed the video, as the event it subscribes to:
     * 1005 答题首页签到 → SignEvent, 1006 免费能量 → EventMessage, 1014 钱包提现 → WalletEvent,
     * 5000 通用激励视频 → GoldContinueEvent and ContinueEvent (answer/home screens listen to the
     * first, the idiom challenge to the second), 16000 刷视频翻倍 → ScratchRewardEvent,
     * 23000 零门槛红包 → YunDongEvent, 23001 零门槛红包翻倍 → AnswerEvent carrying the did;
     * any other type → ContinueEvent(type, position).
     */
    private fun postReward(type: Int, position: Int, taskId: String, did: String, ecpm: String) {
        LogUtil.d(TAG, "reward type = $type position = $position taskId = $taskId")
        val bus = EventBus.getDefault()
        when (type) {
            1005 -> bus.post(SignEvent(position))
            1006 -> bus.post(EventMessage(position, taskId, null))
            1014 -> bus.post(WalletEvent(taskId, position))
            5000 -> {
                // Type 5000 posts two events, GoldContinueEvent first.
                bus.post(GoldContinueEvent(5000, position))
                bus.post(ContinueEvent(5000, position))
            }
            16000 -> bus.post(ScratchRewardEvent(position, 1, true))
            23000 -> bus.post(YunDongEvent(taskId, true, position, ecpm))
            23001 -> {
                val event = AnswerEvent(false, "", AnswerEvent.ZERO_THRESHOLD_DOUBLE, "")
                event.setDid(did)
                bus.post(event)
            }
            else -> bus.post(ContinueEvent(type, position))
        }
    }
}
