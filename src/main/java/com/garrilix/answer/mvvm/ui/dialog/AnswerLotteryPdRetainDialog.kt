/*
 * Shows a centered retention popup that loads a feed ad unless the app is ad-free, picks its title
 * from type, and sends each button tap to one of two callbacks before dismissing itself. The
 * buttons and the title are set up in onCreate, after the base setup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import unnamed.AdapterFactory

/**
 * 挽留弹窗
 * */
@SuppressLint("ViewConstructor")
class AnswerLotteryPdRetainDialog(
    context: Context,
    val type: Int = 0,
    private val cancelCallback: AdapterFactory<Unit>,
    private val submitCallback: AdapterFactory<Unit>
) : BaseCenterPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()
        // 加载信息流广告
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.cancelIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitIv)?.setOnClickListener(this)
        // Only type 1 gets the first title; 0 and every other value get the second.
        findViewById<TextView>(R.id.titleTv)?.text =
            if (type == 1) "派对时间还未结束噢！" else "此时关闭将会视为放弃\n派对时间哦！"
    }

    private fun loadAd() {
        if (AppConfig.isAdFree()) {
            return
        }
        val adWrap: FrameLayout? = findViewById(R.id.adContainerFly)
        // Both casts assume the container's context is an Activity; any other context type throws
        // ClassCastException.
        adWrap?.let {
            ExpressAdPresenter.getInstance(adWrap.context as Activity).showAd(it.context as Activity, adWrap)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_retain_pd

    /**
     * Submit and close both run submitCallback and cancel runs cancelCallback; a tap on any of the
     * three wired views then dismisses the popup.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv -> submitCallback.invoke()
            R.id.closeIv -> submitCallback.invoke()
            R.id.cancelIv -> cancelCallback.invoke()
        }
        dismiss()
    }

}
