package com.garrilix.common.network

import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.viewmodel.ToolUserViewModel
import com.garrilix.walk.home.model.NewWithdrawMoneyModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.AdReportModel
import unnamed.ResultCallback
import unnamed.SpCache
import unnamed.UserManager

/** The three kinds of answer the screens branch on, each through the app's own models and view models. */
@RunWith(RobolectricTestRunner::class)
class ServerAnswersTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun successFillsTheViewModelFromTheServer() {
        val vm = ToolUserViewModel()
        vm.requestToolSetting()
        awaitMain { vm.getMyList().value != null }

        val titles = vm.getMyList().value!!.map { it.title }
        assertTrue(titles.isNotEmpty())
        // The row is missing from the list, yet its value is stored under the key 注销.
        assertFalse("the account-deletion row is kept as a link only", "注销账户" in titles)
        assertTrue(SpCache.getString("注销", "").isNotEmpty())
    }

    @Test
    fun statusErrorLogsTheUserOut() {
        // A token and id the server does not know, so its reply to any request is a status error.
        UserManager.getInstance().setToken("stale-token")
        UserManager.getInstance().setUserId("42")
        AdReportModel().reportAdSimple("1", "reward", "video", "show", "0", "home", "r1")
        // The logout happens when that reply is handled on the main looper.
        awaitMain { !UserManager.getInstance().isLogin }

        assertFalse(UserManager.getInstance().isLogin)
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun networkFailureReachesTheListener() {
        // Stopping the server turns every request into a network failure.
        server.server.stop()
        var failure: String? = null
        var type = -1
        NewWithdrawMoneyModel(object : ResultCallback<Any> {
            override fun onFailure(msg: String, requestType: Int) {
                failure = msg
                type = requestType
            }
        }).request()
        awaitMain { failure != null }

        assertNotNull(failure)
        // The model reports its own request type, so a listener shared by models can tell them
        // apart.
        assertEquals(com.garrilix.walk.consdef.ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal, type)
    }
}
