/*
 * Shows a centered popup with the account balance, red_msg and the gold amount, plus a banner ad
 * unless the app is ad-free. The submit text and the close icon both invoke the same no-argument
 * callback, then dismiss.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.AdapterFactory

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    activity: Activity,
    val dataBean: RedPackageBean,
    private val callback: AdapterFactory<Unit>
) : BaseCenterPopup(activity), View.OnClickListener {

    /**
     * Every view registered with this listener dismisses the dialog. Both handled ids call the
     * same callback, so the caller cannot tell submit from close.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                callback()
            }
            R.id.closeIv -> {
                callback()
            }
        }
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_pass_red
    }

    override fun onCreate() {
        super.onCreate()
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)
        // Shows the balance inside a fixed Chinese label ending in 元.
        findViewById<TextView>(R.id.userRedTv)?.let {
            it.text = "账户余额：${dataBean.balance}元"
        }
        findViewById<TextView>(R.id.levelTxTv)?.let {
            it.text = dataBean.red_msg
        }
        // Inserts gold as text into the answer_lottery_money string resource and renders it as
        // HTML.
        findViewById<TextView>(R.id.moneyTv)?.let {
            it.text =
                Html.fromHtml(
                    context.getString(R.string.answer_lottery_money, dataBean?.gold.toString()),
                    Html.FROM_HTML_MODE_COMPACT
                )
        }
    }

    private fun loadAd() {
        // Users who are ad-free get no banner, and the ad container is left empty.
        if (AppConfig.isAdFree()) {
            return
        }
        // The banner is only requested if the layout contains adContainerFly.
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            showBannerAd(
                it, BottomADParam(true,
                    "千元答题闯关红包",
                    "")
            )
        }
    }
}
