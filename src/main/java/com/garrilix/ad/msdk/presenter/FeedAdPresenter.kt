package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.view.ViewGroup

import unnamed.LogUtil
import unnamed.isActivityAlive

/**
 * 信息流广告
 * The ad SDK stand-in serves no feed ad, so a shown ad is a small "广告" label put into the
 * container in place of the feed item.
 */
class FeedAdPresenter(activity: Activity) {

    private val TAG = "FeedAdPresenter"
    private var count = 1
    private var moduleType = ""

    /** How many feed ads to load, and the module they show in. */
    fun loadAd(count: Int, moduleType: String?) {
        // count is only stored and logged; showIn puts in one label whatever the count.
        this.count = count
        this.moduleType = moduleType ?: ""
        LogUtil.d(TAG, "feed ad loaded count = $count module = ${this.moduleType}")
    }

    fun showIn(container: ViewGroup?, activity: Activity) {
        // With a null container or a dead activity, nothing is shown and the container is left as
        // it is.
        if (container == null || !isActivityAlive(activity)) return
        showAdPlaceholder(container)
    }
}
