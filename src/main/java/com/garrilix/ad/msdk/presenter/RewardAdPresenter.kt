package com.garrilix.ad.msdk.presenter

import android.app.Activity

/**
 * 激励视频 of the video page's reward dialog ("normal reward" button). The video is played by
 * [AdPresenter] with the callback type given to [showAd]; the reward goes out as its event.
 */
class RewardAdPresenter private constructor() {

    companion object {
        private val instance = RewardAdPresenter()

        @JvmStatic
        fun getInstance(activity: Activity): RewardAdPresenter {
            AdPresenter.getInstance(activity).preload()
            return instance
        }
    }

    fun showAd(activity: Activity, type: Int) {
        val presenter = AdPresenter.getInstance(activity)
        presenter.loadAd(0, "", "")
        presenter.setCallback(null)
        presenter.showAd(type, activity)
    }
}
