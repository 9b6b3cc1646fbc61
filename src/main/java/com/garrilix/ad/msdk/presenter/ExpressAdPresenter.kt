package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import unnamed.LogUtil
import unnamed.isActivityAlive

/**
 * 模板信息流 / banner 广告
 * The ad SDK stand-in serves no banner, so a shown ad is a small "广告" label put into the
 * container in place of the banner.
 */
class ExpressAdPresenter private constructor() {

    companion object {
        private const val TAG = "ExpressAdPresenter"

        /**
         * One presenter for the whole app. getInstance ignores its activity, so params set by one
         * screen stay until the next setParams.
         */
        private val instance = ExpressAdPresenter()

        @JvmStatic
        fun getInstance(activity: Activity): ExpressAdPresenter = instance

        /** Called by screens that show a banner soon, so it is ready when they do. */
        @JvmStatic
        fun preload(activity: Activity) {
            // Only logs; nothing is loaded ahead.
            LogUtil.d(TAG, "preload for ${activity.javaClass.simpleName}")
        }
    }

    private var isDialog = false
    private var moduleType = ""
    private var did = ""

    /** Where the next banner shows: in a dialog or not, the module name and the reward's did. */
    fun setParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    fun showAd(activity: Activity, container: ViewGroup?) {
        // With a null container or a dead activity, nothing is shown and the container is left as
        // it is.
        if (container == null || !isActivityAlive(activity)) return
        showAdPlaceholder(container)
        LogUtil.d(TAG, "banner loaded module = $moduleType isDialog = $isDialog did = $did")
    }
}

/** Replaces the container's content with a small grey "广告" label and makes it visible. */
internal fun showAdPlaceholder(container: ViewGroup) {
    val label = TextView(container.context)
    label.text = "广告"
    label.textSize = 10f
    label.setTextColor(Color.GRAY)
    label.gravity = Gravity.CENTER
    // Old content is removed first, so repeated shows leave a single label.
    container.removeAllViews()
    container.addView(label, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // Shown even if the container was hidden before.
    container.visibility = View.VISIBLE
}
