package com.garrilix.walk.home.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.LoginSession
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.network.WalkApi
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.AppConfigHolder

/**
 * 登录页：新人金额（服务器配置），微信 / 支付宝 / 一键登录，以及 RTA 目标用户的提现。
 * A login keeps the token, user id and config the server sends (LoginSession).
 */
class LoginViewModel : BaseViewModel() {
    private val networkClient = NetworkClient()
    private val newUserMoneyData = MutableLiveData<String>()
    private val loginData = MutableLiveData<Boolean>()
    private val withdrawData = MutableLiveData<WithdrawResult?>()

    init {
        loadConfig()
    }

    /** The new-user money of the server config, e.g. "0.30"; set when the config arrives. */
    fun newUserMoney(): LiveData<String> = newUserMoneyData

    /** true once a login succeeded, false when it failed. */
    fun loginResult(): LiveData<Boolean> = loginData

    /** The RTA withdrawal; null when it failed. */
    fun withdrawResult(): LiveData<WithdrawResult?> = withdrawData

    /** Reads the server config (which holds the new-user money) and keeps it. */
    fun loadConfig() {
        networkClient.fetchAppConfig(whileActive(object : ApiCallback<AppConfigBean> {
            override fun onSuccess(result: AppConfigBean?, code: Int, msg: String?) {
                if (result == null) return
                AppConfigHolder.setConfig(result)
                newUserMoneyData.value = result.userData?.new_money_text ?: ""
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
            }
        }))
    }

    /** Logs in with the WeChat profile of a finished WeChat authorisation. */
    fun loginByWechat(bean: WechatBean) {
        login("wechat", mapOf(
            "openid" to (bean.openid ?: ""),
            "unionid" to (bean.unionid ?: ""),
            "nickname" to (bean.nickname ?: ""),
            "headimgurl" to (bean.headimgurl ?: "")
        ))
    }

    /** Logs in with the auth code of a finished Alipay authorisation. */
    fun loginByAlipay(authCode: String) {
        login("alipay", mapOf("auth_code" to authCode))
    }

    /** Logs in with the tokens of the one-tap phone login. */
    fun loginByPhone(token: String, accessToken: String) {
        login("phone", mapOf("token" to token, "access_token" to accessToken))
    }

    private fun login(type: String, credentials: Map<String, String>) {
        networkClient.login(type, credentials, whileActive(object : ApiCallback<WalkApi.LoginResult> {
            override fun onSuccess(result: WalkApi.LoginResult?, code: Int, msg: String?) {
                LoginSession.save(result)
                loginData.value = result != null && !result.token.isNullOrEmpty()
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                loginData.value = false
            }
        }))
    }

    /** The cash an RTA target user gets once, paid to the Alipay account just bound. */
    fun requestRtaTarget() {
        networkClient.rtaWithdraw(whileActive(object : ApiCallback<WithdrawResult> {
            override fun onSuccess(result: WithdrawResult?, code: Int, msg: String?) {
                withdrawData.value = result
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                withdrawData.value = null
            }
        }))
    }

    /** Drops replies that arrive after the view model is cleared. */
    private fun <T> whileActive(callback: ApiCallback<T>): ApiCallback<T> {
        val job = viewModelScope.coroutineContext[Job]
        return object : ApiCallback<T> {
            override fun onSuccess(result: T?, code: Int, msg: String?) {
                if (job?.isActive != false) callback.onSuccess(result, code, msg)
            }

            override fun onError(serverError: Boolean, code: Int, msg: String?) {
                if (job?.isActive != false) callback.onError(serverError, code, msg)
            }
        }
    }
}
