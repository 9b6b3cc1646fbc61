/*
 * A base class for Activity-backed centered popups that can show ads. onCreate gets the
 * AdPresenter for the Activity. showRewardVideo loads an ad, installs a callback that dismisses
 * the popup when the ad closes, sets force-show, and then picks a show method by showType.
 * showBannerAd either fills a container through ExpressAdPresenter or hides it when the app is
 * ad-free. onDestroy unregisters the popup from EventBus only if it is registered.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.FloatingHbCallback

abstract class  BaseCenterPopup (mActivity: Activity): BaseCenterPopupView(mActivity) {

    private val activity: Activity = mActivity


    private var adManager: AdPresenter? = null

    override fun onDestroy() {
        // The guard means a popup that never registered with EventBus is simply skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        adManager = AdPresenter.getInstance(activity)
    }

    /**
     * 显示激励视频广告
     */
    fun showRewardVideo(param: RewardVideoParam) {
        // This fetches the presenter again if showRewardVideo is called before onCreate has set
        // adManager.
        if (adManager == null) {
            adManager = AdPresenter.getInstance(activity)
        }
        val showType = param.showType
        //广告内容请求
        adManager?.loadAd(param.position,param.taskId,param.did)
        // The callback is set after loadAd and before showing. onReward is empty, so reward
        // results are ignored here, and only a close dismisses the popup.
        adManager?.setCallback(object : FloatingHbCallback {
            override fun onClose(s: String?) {
                dismiss()
            }

            override fun onReward(
                goldBean: GoldBean?,
                s: String?
            ) {

            }

        })
        // 是否强制展示
        if (param.isForceShow) {
            adManager?.setForceShow(true)
        } else {
            adManager?.setForceShow(false)
        }
        // 按展示类型选择展示方式
        if (showType != 0) {
            adManager?.showRewardVideoAd(param.type, showType, activity)
        } else {
            adManager?.showAd(param.type, activity)
        }
    }

    fun showBannerAd(fl: FrameLayout?, bottomADParam: BottomADParam) {
        // When the app is ad-free, the container is hidden and the presenter is never touched. If
        // the container is null, the gone call does nothing.
        if (AppConfig.isAdFree()){
            fl?.gone()
            return
        }
        val expressPresenter = ExpressAdPresenter.getInstance(activity)
        // The parameters are set immediately before each showAd call, so every banner carries its
        // own dialog flag, module type and did.
        expressPresenter.setParams(bottomADParam.isDialog, bottomADParam.module_type,bottomADParam.did)
        expressPresenter.showAd(activity, fl)
    }

}
