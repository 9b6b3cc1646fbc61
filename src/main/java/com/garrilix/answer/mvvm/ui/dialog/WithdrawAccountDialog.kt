/*
 * A centered popup with no ad that reports that all withdrawal tasks are complete. The title and
 * subtitle fall back to default text, and the amount is shown with a leading plus sign. The
 * continue button dismisses the popup and then runs the listener, while the close button only
 * dismisses it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView

/**
 * 提现到账对话框（已全部完成）
 *
 * 对应布局: dialog_withdraw_account.xml
 * 特点：无广告容器，点击直接关闭
 */
@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    mContext: Context,
    private val amount: String?,
    private val title: String?,
    private val subtitle: String?,
    private val count: Int?,
    private val continueAnswerListener: () -> Unit
) : BaseCenterPopupView(mContext) {

    private var binding: DialogWithdrawAccountBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_account

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        binding?.let { bd ->
            bd.clickHandler = WithdrawAccountClickHandler()
            bd.count = count
            // TextUtils.isEmpty is true for both null and "", so either one shows the default
            // title. The subtitle on the next line works the same way.
            bd.tvTitle.text = if (TextUtils.isEmpty(title)) "提现任务" else title
            bd.tvSubtitle.text = if (TextUtils.isEmpty(subtitle)) "已全部完成" else subtitle
            // For example, an amount of "5.0" is shown as "+5.0".
            bd.tvAmount.text = "+$amount"
        }
    }

    /**
     * 点击处理器
     */
    inner class WithdrawAccountClickHandler {
        fun onContinueClick() {
            // The popup is dismissed first, so continueAnswerListener runs after the popup has
            // started closing.
            dismiss()
            continueAnswerListener.invoke()
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
