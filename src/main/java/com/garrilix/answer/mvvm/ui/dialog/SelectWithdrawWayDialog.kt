/*
 * A popup for choosing WeChat or Alipay as the withdrawal channel, binding the account first when
 * it is not yet bound. The choice lives in withdrawWay, and binding.withdrawWay is set from it so
 * the layout can show the selection. A WeChat bind starts a WeChat login, receives the returned
 * code as a BindWXEvent on EventBus, passes it to bindWechat and hears the result on
 * wechatAuthResultLiveData. An Alipay bind calls requestAlipayAuth and hears the result on
 * alipayBindResultLiveData. The EventBus subscription is opened in onCreate and closed in
 * onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.utils.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {

    private var binding: DialogSelectWithdrawWayBinding? = null

    /*
    * 0微信 1支付宝
    * */
    private var withdrawWay = -1

    override fun getImplLayoutId(): Int = R.layout.dialog_select_withdraw_way

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        // Events are skipped when they are null, carry an empty code, or carry a position other
        // than AnswerEvent.wxBindPosition, so WeChat logins tagged with another position start no
        // bind here.
        if (event == null || TextUtils.isEmpty(event.code)
            || !TextUtils.equals(event.position, AnswerEvent.wxBindPosition.toString())
        ) return
        mVm.bindWechat(event.code.orEmpty())
    }

    override fun onDestroy() {
        // Matches the register in onCreate, so the destroyed dialog stops getting events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        observeBindStates()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            clickHandler = ClickHandler()
            //初始化默认选中
            this@SelectWithdrawWayDialog.withdrawWay =
                if (mVm.answerHomeLiveData.value?.data?.bind_wx == true || mVm.wechatAuthResultLiveData.value == true) {
                    // WeChat is chosen first if it is bound in the home data or was authorised
                    // this session. Alipay comes next, and otherwise nothing is chosen.
                    0
                } else if (mVm.answerHomeLiveData.value?.data?.bind_ali == true
                    || mVm.alipayBindResultLiveData.value == true
                ) {
                    1
                } else {
                    -1
                }
            // Inside apply, a bare withdrawWay means the binding's property, so the qualified form
            // above sets the dialog's field and this line copies it to the layout.
            withdrawWay = this@SelectWithdrawWayDialog.withdrawWay
        }
    }

    private fun observeBindStates() {
        // Both observers follow the dialog's lifecycle.
        mVm.alipayBindResultLiveData.observe(this) {
            onAliBindResult(it)
        }
        mVm.wechatAuthResultLiveData.observe(this) {
            onWxBindResult(it)
        }
    }

    /**
     * On failure the choice falls back to Alipay if it is bound, otherwise to none. On success
     * WeChat is chosen.
     */
    private fun onWxBindResult(result: Boolean) {
        if (!result) {
            withdrawWay =
                if (mVm.answerHomeLiveData.value?.data?.bind_ali == true || mVm.alipayBindResultLiveData.value == true) {
                    1
                } else {
                    -1
                }
            binding?.withdrawWay = withdrawWay
            ToastUtils.show("绑定微信失败")
        } else {
            withdrawWay = 0
            binding?.withdrawWay = withdrawWay
            ToastUtils.show("绑定微信成功")
        }
    }

    /**
     * On failure the choice falls back to WeChat if it is bound, otherwise to none.
     */
    private fun onAliBindResult(result: Boolean) {
        if (result) {
            withdrawWay = 1
        } else {
            withdrawWay =
                if (mVm.answerHomeLiveData.value?.data?.bind_wx == true || mVm.wechatAuthResultLiveData.value == true) {
                    0
                } else {
                    -1
                }
            binding?.withdrawWay = withdrawWay
        }
        ToastUtils.show("绑定支付宝${if (result) "成功" else "失败"}")
    }

    inner class ClickHandler {
        fun onConfirmClick() {
            if (withdrawWay == -1) {
                ToastUtils.show("请选择提现方式授权绑定")
                return
            }
            // The channel sent to the server is 1 for WeChat and 2 for Alipay, so a withdrawWay of
            // 1 is sent as "2".
            mVm.requestApplyWithdraw(
                mVm.dataLiveData.value.orEmpty(),
                "${if (withdrawWay == 0) 1 else 2}"
            )
        }

        fun onWxClick() {
            // The field changes at once. The view changes now only if WeChat is already bound, and
            // otherwise waits for the bind result.
            withdrawWay = 0
            if (mVm.answerHomeLiveData.value?.data?.bind_wx == true || mVm.wechatAuthResultLiveData.value == true) {
                binding?.withdrawWay = withdrawWay
                return
            }
            // The login result comes back later through onBindWxEvent.
            mVm.startWechatLogin(context)
        }

        fun onAliClick() {
            // Same pattern as onWxClick, with the Alipay result handled by onAliBindResult.
            withdrawWay = 1
            if (mVm.answerHomeLiveData.value?.data?.bind_ali == true || mVm.alipayBindResultLiveData.value == true) {
                binding?.withdrawWay = withdrawWay
                return
            }
            mVm.requestAlipayAuth()
        }

        fun onCloseClick() {
            dismiss()
        }
    }
}
