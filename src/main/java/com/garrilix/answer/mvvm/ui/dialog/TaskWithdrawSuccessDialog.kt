/*
 * A centered popup that announces a task reward by showing a title, amount and button text, with a
 * banner ad at the bottom. Both the continue button and the close button dismiss the popup and
 * then request an ad from InterFullSinglePresenter with position 1009. The continue callback runs
 * at most once, on whichever comes first of the ad closing or the ad being clicked. The defaults
 * apply only when an argument is left out; a null that is passed in stays null.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam
import unnamed.AdListener

/**
 * 提现任务到账对话框（继续赚钱）
 *
 * 对应布局: dialog_task_withdraw_success.xml
 * 特点：有底部广告容器，点击后先关闭弹窗并展示广告，广告回调中执行继续回调
 */
@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog(
    mActivity: Activity,
    private val title: String? = "任务奖励已到账",
    private val amount: String? = "+0.0",
    private val count: Int? = 1,
    private val buttonText: String? = "继续赚钱",
    private val continueListener: (() -> Unit)? = null
) : BaseCenterPopup(mActivity) {

    /**
     * Kept separately from the constructor argument so that showAd can check and pass the same
     * Activity after the popup has been dismissed.
     */
    private val activity2: Activity = mActivity
    private var binding: DialogTaskWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_task_withdraw_success

    override fun onCreate() {
        super.onCreate()
        // If the bind returns null, the let block below is skipped, so no text is filled in and no
        // click handler is attached.
        binding = DataBindingUtil.bind(popupImplView)

        // The banner goes into adContainer. When the app is ad-free, BaseCenterPopup.showBannerAd
        // hides that container instead.
        showBannerAd(
            binding?.adContainer,
            BottomADParam(
                true,
                "每日任务任务到账弹窗底部",
                ""
            )
        )
        binding?.let { bd ->
            bd.clickHandler = TaskWithdrawClickHandler()
            bd.count = count
            bd.tvTitle.text = title
            bd.tvSubtitle.text = buttonText
            bd.tvAmount.text = amount
        }
    }

    /**
     * 点击处理器
     */
    inner class TaskWithdrawClickHandler {
        fun onContinueClick() {
            showAd()
        }

        /**
         * Closing is handled exactly like continuing, so it also leads to the ad and to the
         * continue callback.
         */
        fun onCloseClick() {
            showAd()
        }
    }

    /**
     * 显示广告
     */
    private fun showAd() {
        // The popup is dismissed before the Activity check. If the Activity is already destroyed,
        // the method returns early and continueListener is never invoked.
        dismiss()
        if (activity2.isDestroyed) {
            return
        }

        InterFullSinglePresenter
            .getInstance(activity2)
            .show(1009, object : AdListener {
                // This flag is scoped to one listener. Without it, a click followed by a close
                // would invoke continueListener twice.
                private var continued = false

                override fun onAdShow() {

                }

                override fun onAdClose() {
                    Log.d("", "提现引导 555")
                    if (!continued) { continued = true; continueListener?.invoke() }
                }

                override fun onAdClick() {
                    Log.d("", "提现引导 444")
                    if (!continued) { continued = true; continueListener?.invoke() }
                }

            }, activity2)
    }
}
