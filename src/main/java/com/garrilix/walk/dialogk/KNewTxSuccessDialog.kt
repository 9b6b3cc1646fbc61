/*
 * Shows a centered popup confirming a withdrawal, with an icon chosen by payType, fixed title and
 * description texts, the amount prefixed with "+", and a banner ad unless the app is ad-free. The
 * submit button works in two steps, driven by checked and isShowCalendarRemind. When the reminder
 * is offered and not yet on, the first press saves it as on and changes the label. A later press,
 * or any press when the reminder is not offered, calls callback(0) and dismisses, as the close
 * button does.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.WalkUtils

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity4: Activity,
    private val dataBean: WithdrawResult,
    private val callback: (Int) -> Unit,
) :
    BaseCenterPopup(activity4) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    /**
     * Loaded in onCreate from the stored reminder state, and set to true once onSubmitClick saves
     * the reminder.
     */
    private var checked = false//日历提醒

    fun setChecked(check: Boolean) {
        checked = check
    }

    override fun onCreate() {
        super.onCreate()
        loadAd()
        checked = WalkUtils.isSignRemindOn(activity4)
        findViewById<ImageView>(R.id.topIv)?.let {
            // payType 2 selects the first icon; any other value selects the second.
            if (dataBean.payType == 2) {
                it.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                it.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        findViewById<TextView>(R.id.titleTv)?.let {
            it.text = "提现已到账"
        }
        findViewById<TextView>(R.id.desTv)?.let {
            it.text = "详情可在提现明细中查看"
        }
        findViewById<TextView>(R.id.moneyTv)?.let {
            // Plain string concatenation, so the amount shows exactly as dataBean.money renders.
            it.text = "+" + dataBean.money
        }
        findViewById<TextView>(R.id.submitBtnTv)?.let {
            // The label is chosen once here and changes afterwards only in onSubmitClick.
            it.text = if (!checked && dataBean.isShowCalendarRemind) {
                "提醒我明日签到"
            } else {
                "继续赚钱"
            }
            it.setOnClickListener { view -> onSubmitClick(it, view) }
        }
        findViewById<ImageView>(R.id.close_btn)?.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View?) {
        callback.invoke(0)
        dismiss()
    }

    private fun loadAd() {
        // Ad-free mode returns before the container is looked up, so it stays empty.
        if (AppConfig.isAdFree()) {
            return
        }
        findViewById<FrameLayout>(R.id.adContainerFly)?.let {
            showBannerAd(
                it,
                BottomADParam(true, "提现成功弹窗", "")
            )
        }
    }

    private fun onSubmitClick(textView: TextView, view: View) {
        // The dialog stays open on the first branch-skipping press: after saving, checked becomes
        // true, so the next press takes this branch and closes.
        if (checked || !dataBean.isShowCalendarRemind) {
            callback.invoke(0)
            dismiss()
        } else {
            WalkUtils().saveSignRemind(39321, activity4, true)
            checked = true
            textView.text = "继续赚钱"
        }
    }


}
