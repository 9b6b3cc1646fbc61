/*
 * Collects a name, phone number and ID number in a centered popup. The layout binds its fields to
 * the view model's LiveData. Submit checks the three values in order, stops at the first failure
 * with a toast, and finishes the host activity only when all pass.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogFillReceiverInfoBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ActivityHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.PhoneValidator

/**
 * 填写收款信息对话框
 */
@SuppressLint("ViewConstructor")
class FillReceiverInfoDialog(
    private var activity: Activity?,
    private var viewModel: AnswerHomeViewModel?
) : com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView(activity) {
    private var binding: DialogFillReceiverInfoBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_fill_receiver_info
    }

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)
        binding?.also {
            it.clickHandler = ReceiverInfoClickHandler()
            // The fields write into these LiveData values, which onSubmitClick later reads.
            it.viewModel = viewModel
        }
    }

    inner class ReceiverInfoClickHandler {
        fun onSubmitClick() {
            if (!ClickUtils.canClick()) return

            // viewModel must be non-null here, because the !! throws otherwise; the name is read
            // from verifyCodeLiveData.
            if (TextUtils.isEmpty(viewModel!!.verifyCodeLiveData.value)) {
                ToastUtils.show("姓名不能为空")
                return
            }
            // An empty or null value fails the first test, and `?: ""` keeps the validator from
            // receiving null.
            if (TextUtils.isEmpty(viewModel!!.bindPhoneMsgLiveData.value)
                || !PhoneValidator.isValidPhone(viewModel!!.bindPhoneMsgLiveData.value ?: "")
            ) {
                ToastUtils.show("手机号不正确")
                return
            }
            if (TextUtils.isEmpty(viewModel!!.signInMsgLiveData.value)
                || !PhoneValidator.isIdCard(viewModel!!.signInMsgLiveData.value ?: "")
            ) {
                ToastUtils.show("身份证号码不正确")
                return
            }
            // On success the host activity is finished rather than only this popup being
            // dismissed.
            ActivityHelper.finish(activity)
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
