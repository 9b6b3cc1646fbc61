package com.garrilix.ad.msdk.presenter

import android.app.Activity

import com.garrilix.common.utils.PresenterFactory

/**
 * 视频广告 of the lottery page. The ad SDK stand-in has only the rewarded video, so the video is
 * played by [AdPresenter]: once watched, a ContinueEvent with the code given to [showVideo] goes
 * out.
 */
class VideoAdPresenter private constructor(activity: Activity) {

    companion object : PresenterFactory<VideoAdPresenter, Activity>(::VideoAdPresenter)

    /** Built when the page opens, so a video starts loading before the first tap. */
    init {
        /**
         * AdPresenter is shared, so this preload also serves every other screen's rewarded video.
         */
        AdPresenter.getInstance(activity).preload()
    }

    fun showVideo(activity: Activity, code: Int) {
        val presenter = AdPresenter.getInstance(activity)
        // Clears the position, task id and did left by another screen. A code not listed in
        // AdPresenter.postReward then goes out as ContinueEvent(code, 0).
        presenter.loadAd(0, "", "")
        // Drops any close callback another screen left, so it does not hear this video's close.
        presenter.setCallback(null)
        presenter.showAd(code, activity)
    }
}
