package com.garrilix.walk.home.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.LoginSession
import com.garrilix.common.network.WalkApi
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.walk.R
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import android.widget.Button
import unnamed.UserManager
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BaiYuanListBean
import org.greenrobot.eventbus.EventBus
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.utils.CountdownTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import com.garrilix.walk.home.activity.HomeActivity
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.alipay.sdk.app.AuthTask

@RunWith(RobolectricTestRunner::class)
class NewHomeStepFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun logIn() {
        val reply = ApiClient.create(WalkApi::class.java)
            .login(ApiClient.header(), mapOf("type" to "phone", "mobile" to "13800000001")).execute()
        LoginSession.save(reply.body()!!.result)
    }

    private var home: ActivityController<HomeActivity>? = null

    /** The step page as the program shows it: HomeActivity's tab 0. */
    private fun showHome(): Pair<FragmentActivity, NewHomeStepFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }.get()
        return activity to activity.supportFragmentManager.findFragmentByTag("tab0") as NewHomeStepFragment
    }

    /** Closes the page, so it leaves the shared EventBus before the next test. */
    @After
    fun closeHome() {
        home?.pause()?.stop()?.destroy()
    }

    private fun list(activity: FragmentActivity): RecyclerView = activity.findViewById(R.id.recycler_view)

    @Test
    fun homeTabShowsTheUsersGoldAndTheTaskList() {
        val (activity, _) = showHome()
        awaitMain { (list(activity).adapter?.itemCount ?: 0) > 1 }
        val adapter = list(activity).adapter as me.drakeet.multitype.MultiTypeAdapter
        val header = adapter.items[0] as NewHomeMainUserInfo
        assertTrue(adapter.items.any { it is HomeTask.DataBean.ListBean })
        list(activity).measure(0, 0); list(activity).layout(0, 0, 1080, 4000)
        val gold = activity.findViewById<TextView>(R.id.userGoldTv)
        assertEquals(header.data.gold.toString(), gold.text.toString().filter { it.isDigit() })
    }

    @Test
    fun homeDialogsShowOneAtATimeInOrder() {
        val (_, fragment) = showHome()
        fragment.showLastGold("10")
        fragment.showSignGold("20", false)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = fragment.childFragmentManager.fragments
        assertEquals(1, shown.filterIsInstance<ShowGoldDialogFragment>().size)
        assertTrue(shown.none { it is ShowSignGoldDialogFragment })

        shown.filterIsInstance<ShowGoldDialogFragment>()[0].closeDialog(true)
        shadowOf(Looper.getMainLooper()).idle()
        val next = fragment.childFragmentManager.fragments
        assertTrue(next.none { it is ShowGoldDialogFragment })
        assertEquals(1, next.filterIsInstance<ShowSignGoldDialogFragment>().size)
    }

    @Test
    fun everyGuideTypeHasAnIndexInTheGuideList() {
        GuideMainUtils.GuideType.values().forEach { type ->
            val index = GuideMainUtils.getGuideIndex(type)
            assertTrue(index >= 0)
            assertEquals(type, GuideMainUtils.guideTypes[index])
        }
    }

    @Test
    fun countdownTicksEveryPeriodUntilStopped() {
        var ticks = 0
        val timer = CountdownTimer()
        timer.start(0, 1100) { ticks++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300))
        assertEquals(4, ticks)
        timer.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300))
        assertEquals(4, ticks)
    }

    @Test
    fun tappingTheZeroThresholdSlotOffersTheRedPacketVideo() {
        val (_, fragment) = showHome()
        fragment.onYunDongEvent(YunDongEvent("7", false, YunDongEvent.POSITION_MONEY_RED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is NewLmkHongbaoDialogFragment })
    }

    @Test
    fun tappingTheBalanceLoadsItAndOffersTheWithdrawal() {
        val (_, fragment) = showHome()
        EventBus.getDefault().post(MoneyWithDrawEvent())
        awaitMain { fragment.childFragmentManager.fragments.any { it is MoneyWithdrawDialogFragment } }
        assertTrue(fragment.childFragmentManager.fragments.any { it is MoneyWithdrawDialogFragment })
    }

    @Test
    fun theHundredYuanActivityQueuesItsDialog() {
        val (_, fragment) = showHome()
        EventBus.getDefault().post(BaiYuanTKEvent(BaiYuanListBean()))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is NewBYHongBaoDialogFragment })
    }

    @Test
    fun withdrawingTheBalanceToWechatPaysItOnTheServer() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        user.put("walk_money", 5.0)
        user.put("bind_wx", true)
        user.put("walk_captcha_passed", true)
        user.put("bind_phone", true)
        val (_, fragment) = showHome()
        EventBus.getDefault().post(MoneyWithDrawEvent())
        awaitMain { fragment.childFragmentManager.fragments.any { it is MoneyWithdrawDialogFragment } }
        val balance = fragment.childFragmentManager.fragments.filterIsInstance<MoneyWithdrawDialogFragment>()[0]
        balance.requireView().findViewById<Button>(R.id.btn_primary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val channel = fragment.childFragmentManager.fragments.filterIsInstance<WithdrawSelectDialogFragment>()[0]
        channel.requireView().findViewById<Button>(R.id.btn_primary).performClick()
        awaitMain { user.list<Any>("walk_withdraw_records").isNotEmpty() }
        assertEquals(0.0, user.getDouble("walk_money", -1.0), 0.001)
        assertEquals(1, user.list<Any>("walk_withdraw_records").size)
    }

    @Test
    fun withdrawingToAnUnboundAlipayBindsItFirstThenPaysToAlipay() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        user.put("walk_money", 5.0)
        user.put("walk_captcha_passed", true)
        user.put("bind_phone", true)
        AuthTask.setNextResult(mapOf("resultStatus" to "9000",
            "result" to "success=true&result_code=200&auth_code=c1&alipay_open_id=o1"))
        val (_, fragment) = showHome()
        EventBus.getDefault().post(MoneyWithDrawEvent())
        awaitMain { fragment.childFragmentManager.fragments.any { it is MoneyWithdrawDialogFragment } }
        val balance = fragment.childFragmentManager.fragments.filterIsInstance<MoneyWithdrawDialogFragment>()[0]
        balance.requireView().findViewById<Button>(R.id.btn_primary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val channel = fragment.childFragmentManager.fragments.filterIsInstance<WithdrawSelectDialogFragment>()[0]
        channel.requireView().findViewById<Button>(R.id.btn_secondary).performClick()
        awaitMain { user.list<Any>("walk_withdraw_records").isNotEmpty() }
        assertTrue(user.getBoolean("bind_ali", false))
        val record = user.list<Any>("walk_withdraw_records").single() as Map<*, *>
        assertEquals(2, (record["payType"] as Number).toInt())
    }
}
