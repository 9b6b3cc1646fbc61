/*
 * A centred popup that binds a phone number to the account with an SMS code, using the phone and
 * code values held in the shared view model. The get-code tap checks the phone, shows a waiting
 * label in place of the button, and asks the view model to send a code. The answer comes back
 * through sendCodeLiveData and either starts a 60-second countdown or brings the button back. The
 * confirm tap checks the phone and code, hides the keyboard and passes both to requestBindMobile.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ActivityHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.PhoneValidator

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {

    /**
     * Null until onCreate binds the layout, and every use goes through ?., so view updates made
     * before then are skipped.
     */
    private var binding: DialogSecurityVerificationBinding? = null

    /**
     * Only one timer is kept, because startCountDown cancels the old one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        // The observer is registered before the bind below, so any result delivered in between
        // finds binding null and changes no views.
        observeData()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            viewModel = mVm
        }
    }

    private fun observeData() {
        mVm.sendCodeLiveData.observe(this) {
            onSendCodeResult(it)
        }
    }

    private fun startCountDown() {
        cancelCountDown()
        // Runs for 60 seconds and ticks once a second. Integer division shows whole seconds left,
        // so 59400 ms is shown as "59S".
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            // When the time runs out, the countdown label is hidden and the get-code button is
            // shown again.
            override fun onFinish() {
                cancelCountDown()
                binding?.tvCountDownNum?.gone()
                binding?.stvGetCode?.visible()
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * A non-null result means the code was sent, so it shows a toast and starts the countdown. A
     * null result undoes the waiting state that onGetCodeClick set up.
     */
    private fun onSendCodeResult(result: SendCodeBean.Result?) {
        if (result != null) {
            ToastUtils.show("获取成功")
            startCountDown()
        } else {
            binding?.apply {
                stvGetCode.visible()
                tvCountDownNum.gone()
            }
        }
    }

    inner class ClickHandler {
        fun onConfirmClick() {
            // The tap is ignored whenever ClickUtils.canClick returns false.
            if (!ClickUtils.canClick()) {
                return
            }
            // An empty or invalid phone stops the request with a toast. orEmpty only meets
            // nullability after the check.
            if (TextUtils.isEmpty(mVm.dataLiveData.value) || !PhoneValidator.isValidPhone(
                    mVm.dataLiveData.value.orEmpty()
                )
            ) {
                ToastUtils.show("手机号不正确")
                return
            }
            // The code only has to be non-empty, and its format is not checked here.
            if (TextUtils.isEmpty(mVm.wechatMsgLiveData.value)) {
                ToastUtils.show("短信验证码不能为空")
                return
            }
            ActivityHelper.hideKeyboard(mActivity)
            mVm.requestBindMobile(
                mVm.dataLiveData.value.orEmpty(), mVm.wechatMsgLiveData.value.orEmpty()
            )
        }

        fun onGetCodeClick(view: View) {
            if (!ClickUtils.canClick()) {
                return
            }
            if (TextUtils.isEmpty(mVm.dataLiveData.value) || !PhoneValidator.isValidPhone(
                    mVm.dataLiveData.value.orEmpty()
                )
            ) {
                ToastUtils.show("手机号不正确")
                return
            }
            // The label shows a waiting text and takes the button's place until onSendCodeResult
            // runs.
            binding?.apply {
                tvCountDownNum.text = "获取中"
                tvCountDownNum.visible()
                stvGetCode.gone()
            }
            mVm.requestSendVerifyCode(
                mVm.dataLiveData.value.orEmpty()
            )
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
