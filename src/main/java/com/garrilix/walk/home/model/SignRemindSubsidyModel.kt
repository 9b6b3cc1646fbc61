/*
 * Fetches subsidy data for a user and turns the response into a GoldBean for a ResultCallback.
 * onSuccess serializes the untyped result back to JSON with Gson, reads gold, user_gold and
 * user_money from it, and delivers the bean. A null result delivers an empty list instead, and any
 * parse failure is reported through onFailure.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils

import com.google.gson.Gson
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.consdef.ModelRequestType

import java.util.ArrayList

import org.json.JSONObject

import unnamed.ResultCallback
import unnamed.LogUtil

/**
 * 签到提醒补贴
 */
class SignRemindSubsidyModel(private val listener: ResultCallback<Any>) :
    NetworkClient.Callback2<Any?> {
    val requestType: Int = ModelRequestType.SIGN_REMIND_SUBSIDY_MODEL.ordinal
    private val tag = SignRemindSubsidyModel::class.java.simpleName
    private val networkClient: NetworkClient

    /**
     * Used when the server returns no payload, so the listener still gets a success, but with an
     * empty ArrayList rather than a GoldBean. Listeners must handle both types.
     */
    private fun deliverEmptyList() {
        listener.onSuccess(ArrayList<Any>(), requestType)
    }

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        LogUtil.d(tag, "errMsg = $errMsg")
        listener.onFailure(errMsg, requestType)
    }

    fun loadSubsidy(uid: String) {
        // An empty uid sends no request, so no callback ever fires.
        if (!TextUtils.isEmpty(uid)) {
            networkClient.fetchSubsidy(uid, this)
        }
    }

    init {
        networkClient = NetworkClient()
    }

    override fun onSuccess(result: Any?, status: Int, msg: String) {
        if (result == null) {
            deliverEmptyList()
            return
        }
        try {
            // Round-tripping through Gson lets whatever object the result was deserialized into be
            // read field by field with JSONObject.
            val json = Gson().toJson(result)
            LogUtil.d("HomeYunDongModel", "json = $json")
            // On an empty string the method returns without calling the listener at all.
            if (TextUtils.isEmpty(json)) {
                return
            }
            val jsonObject = JSONObject(json)
            // Missing or null keys default to zero. For example, {"gold":5} yields gold 5,
            // user_gold 0 and user_money 0.0.
            val gold = if (!jsonObject.isNull("gold")) {
                jsonObject.getInt("gold")
            } else {
                0
            }
            val userGold = if (!jsonObject.isNull("user_gold")) {
                jsonObject.getInt("user_gold")
            } else {
                0
            }
            val userMoney = if (!jsonObject.isNull("user_money")) {
                jsonObject.getDouble("user_money")
            } else {
                0.0
            }
            LogUtil.d(tag, "gold = $gold userGold = $userGold userMoney = $userMoney")
            val goldBean = GoldBean()
            goldBean.gold = gold
            goldBean.user_gold = userGold
            goldBean.user_money = userMoney
            listener.onSuccess(goldBean, requestType)
        } catch (e: Exception) {
            listener.onFailure("出现错误，稍后重试", requestType)
            e.printStackTrace()
        }
    }
}
