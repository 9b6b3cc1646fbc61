package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.garrilix.common.utils.PresenterFactory

import unnamed.AdListener
import unnamed.LogUtil
import unnamed.isActivityAlive

/**
 * 插全屏广告
 * The ad SDK stand-in has no interstitial, so a show is reported to the listener as shown and
 * then closed, both posted on the main looper like the SDK's own callbacks.
 */
class InterFullSinglePresenter private constructor(activity: Activity) {

    companion object : PresenterFactory<InterFullSinglePresenter, Activity>(::InterFullSinglePresenter)

    private val TAG = "InterFullSinglePresenter"
    private val handler = Handler(Looper.getMainLooper())

    fun show(type: Int, activity: Activity) {
        // Without a listener, a show does nothing but write the log line.
        show(type, null, activity)
    }

    /** Nothing is shown, and the listener hears nothing, on a finishing or destroyed activity. */
    fun show(type: Int, listener: AdListener?, activity: Activity) {
        // A dead activity gets no callback at all, so a caller waiting for onAdClose waits
        // forever.
        if (!isActivityAlive(activity)) return
        LogUtil.d(TAG, "show type = $type")
        // Posted in order, so show comes before close, both after show() returns.
        handler.post { listener?.onAdShow() }
        handler.post { listener?.onAdClose() }
    }
}
