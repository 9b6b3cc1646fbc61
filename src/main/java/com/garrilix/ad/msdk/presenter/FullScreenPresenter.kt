package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.garrilix.common.utils.PresenterFactory

import unnamed.AdListener
import unnamed.LogUtil
import unnamed.isActivityAlive

/**
 * 全屏视频广告
 * The ad SDK stand-in has no full-screen video, so a show is reported to the listener as shown
 * and then closed, both posted on the main looper like the SDK's own callbacks.
 */
class FullScreenPresenter private constructor(activity: Activity) {

    companion object : PresenterFactory<FullScreenPresenter, Activity>(::FullScreenPresenter)

    private val TAG = "FullScreenPresenter"
    private val handler = Handler(Looper.getMainLooper())

    /** Nothing is shown, and the listener hears nothing, on a finishing or destroyed activity. */
    fun show(type: Int, listener: AdListener?, activity: Activity) {
        // A dead activity gets no callback at all, so a caller waiting for onAdClose waits
        // forever.
        if (!isActivityAlive(activity)) return
        LogUtil.d(TAG, "show type = $type")
        // Two posts to the same looper run in order, so show always comes before close, and both
        // run after show() returns.
        handler.post { listener?.onAdShow() }
        handler.post { listener?.onAdClose() }
    }
}
