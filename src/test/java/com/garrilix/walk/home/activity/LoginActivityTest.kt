package com.garrilix.walk.home.activity

import com.alipay.sdk.app.AuthTask
import com.garrilix.common.event.AnswerEvent
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.wxapi.WXEntryActivity
import com.garrilix.walk.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun loggedOut() {
        // Login state outlives a test; start logged out so startLogin's check holds.
        UserManager.getInstance().clearUser()
    }

    @After
    fun clearAlipayAnswer() {
        // The next Alipay answer is static; clearing it lets later tests get the cancelled reply
        // by default.
        AuthTask.setNextResult(null)
    }

    private fun alipayGrants(authCode: String) {
        // resultStatus "9000" is the Alipay SDK's success status. The auth code is built into the
        // open id and user id, so each test's user differs.
        AuthTask.setNextResult(mapOf(
            "resultStatus" to "9000",
            "result" to "success=true&result_code=200&auth_code=$authCode&alipay_open_id=ali_$authCode&user_id=2088$authCode",
            "memo" to ""
        ))
    }

    private fun startLogin(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(UserManager.getInstance().isLogin)
        return activity
    }

    private fun assertWentHome(activity: LoginActivity) {
        // Login completes after the server replies; wait for the page to close, then check that
        // HomeActivity was the next screen.
        awaitMain { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        assertTrue(UserManager.getInstance().isLogin)
    }

    @Test
    fun theLoginPageShowsTheConfiguredNewUserMoney() {
        server.server.store().global().put("new_user_money", "0.88")
        val activity = startLogin()
        val money = activity.findViewById<android.widget.TextView>(R.id.tvMoney)
        awaitMain { money.text.toString() == "0.88元" }
        assertEquals("0.88元", money.text.toString())
    }

    @Test
    fun alipayLoginGoesHome() {
        alipayGrants("A100")
        val activity = startLogin()
        activity.findViewById<android.view.View>(R.id.dctvAlipayLogin).performClick()

        assertWentHome(activity)
        assertEquals("支付宝登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatLoginGoesHome() {
        val activity = startLogin()
        activity.findViewById<android.view.View>(R.id.sclWechatLogin).performClick()

        // WeChat answers the authorisation through the app's WXEntryActivity.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "W200"
            // The state carries the login position, which tells the reply apart from other WeChat
            // binding requests.
            state = "wechat_sdk_bind_" + AnswerEvent.LOGIN_WECHAT_POSITION
        })

        assertWentHome(activity)
    }

    @Test
    fun rtaTargetGetsItsCashAfterAlipayLogin() {
        // Marks this user as an RTA target, which adds a payout toast after the Alipay login.
        server.server.store().global().put("rta_target", true)
        alipayGrants("A300")
        val activity = startLogin()
        activity.findViewById<android.view.View>(R.id.dctvAlipayLogin).performClick()

        assertWentHome(activity)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付宝成功打款"))
    }

    @Test
    fun failedAlipayAuthKeepsTheUserOnThePage() {
        // No answer set: the Alipay stand-in answers as a cancelled authorisation.
        val activity = startLogin()
        activity.findViewById<android.view.View>(R.id.dctvAlipayLogin).performClick()

        awaitMain { ShadowToast.getTextOfLatestToast() == "支付宝登录失败" }
        assertEquals("支付宝登录失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(UserManager.getInstance().isLogin)
    }

    @Test
    fun skipGoesHomeWithoutLogin() {
        val activity = startLogin()
        activity.findViewById<android.view.View>(R.id.tvBtnJump).performClick()

        // Skip acts at once: no wait is needed, and no login is made.
        assertTrue(activity.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertFalse(UserManager.getInstance().isLogin)
    }
}
