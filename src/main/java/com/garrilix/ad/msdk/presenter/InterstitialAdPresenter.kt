package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.garrilix.common.utils.PresenterFactory

import unnamed.AdCloseCallback
import unnamed.LogUtil
import unnamed.isActivityAlive

/**
 * 插屏广告
 * [loadAd] loads and shows the interstitial. The ad SDK stand-in has no interstitial, so the show
 * is reported as shown and then closed (or as an error on a dead activity). The reports are posted
 * on the main looper and read the listener when they run, so a listener set right after [loadAd]
 * hears them.
 */
class InterstitialAdPresenter private constructor(activity: Activity) {

    companion object : PresenterFactory<InterstitialAdPresenter, Activity>(::InterstitialAdPresenter)

    private val TAG = "InterstitialAdPresenter"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One listener per presenter; each setAdListener replaces the last.
     */
    private var listener: AdCloseCallback? = null

    fun setAdListener(listener: AdCloseCallback?) {
        this.listener = listener
    }

    fun loadAd(activity: Activity?, type: Int) {
        LogUtil.d(TAG, "loadAd type = $type")
        // Unlike the other presenters, a null or dead activity is reported, as onAdError.
        if (!isActivityAlive(activity)) {
            handler.post { listener?.onAdError() }
            return
        }
        // The listener field is read when each post runs, so whichever listener is set by then
        // hears both.
        handler.post { listener?.onAdShow() }
        handler.post { listener?.onAdClose() }
    }
}
