/*
 * Shows a centered retention popup with an optional feed ad and three buttons. Submit runs
 * submitCallback, while close and cancel share cancelCallback, and each tap dismisses the popup.
 * The buttons are found and wired in onCreate, after the base setup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import unnamed.AdapterFactory

/**
 * 挽留弹窗
 * */
@SuppressLint("ViewConstructor")
class AnswerLotteryRetainDialog(
    context: Context,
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
    }

    private fun loadAd() {
        if (AppConfig.isAdFree()) {
            return
        }
        val adWrap: FrameLayout? = findViewById(R.id.adContainerFly)
        // The context is cast to Activity twice, so the popup must be built with an Activity
        // context or this throws.
        adWrap?.let {
            ExpressAdPresenter.getInstance(adWrap.context as Activity).showAd(it.context as Activity, adWrap)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_lottery_retain

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitIv -> submitCallback.invoke()
            R.id.closeIv ,R.id.cancelIv -> cancelCallback.invoke()
        }
        // Dismissal comes after the callback, so the callback runs while the popup is still
        // showing.
        dismiss()
    }

}
