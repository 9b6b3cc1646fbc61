package com.garrilix.lqcd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.bean.walk.BindWXEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat opens this page (<package>.wxapi.WXEntryActivity) with the result of an authorisation.
 * A granted one is posted as BindWXEvent(code, position): the screens send the state
 * "wechat_sdk_bind_<position>" and compare the bare position.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, APP_ID, false)
        // If the SDK does not take the intent, no callback will ever finish this page, so it
        // closes here.
        if (api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() in step with the intent WeChat sent last, because this page can be
        // reused.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            // A missing state gives an empty position. For example, "wechat_sdk_bind_2" gives "2",
            // and a state without the prefix passes through unchanged.
            val position = (resp.state ?: "").removePrefix(STATE_PREFIX)
            EventBus.getDefault().post(BindWXEvent(resp.code, position))
        }
        // Every response closes the page, whether granted, denied or not an authorisation.
        finish()
    }

    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
        private const val STATE_PREFIX = "wechat_sdk_bind_"
    }
}
