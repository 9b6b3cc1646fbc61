package com.garrilix.walk.home.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.logIn
import com.garrilix.lqcd.passTheGuardsTimes
import com.garrilix.lqcd.popup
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import com.alipay.sdk.app.AuthTask
import android.view.View
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import org.junit.Assert.assertNull
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.common.event.GuideCheckEvent
import org.robolectric.Robolectric
import unnamed.SpCache
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment

@RunWith(RobolectricTestRunner::class)
class NewHomeStepFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun loggedInLater() {
        passTheGuardsTimes()
        logIn()
    }

    /** The step page as the program shows it: HomeActivity's tab 0. */
    private fun showHome(): Pair<FragmentActivity, NewHomeStepFragment> {
        val activity = server.home()
        // Home's pages are tagged by index; tab0 is the step page.
        return activity to activity.supportFragmentManager.findFragmentByTag("tab0") as NewHomeStepFragment
    }

    private fun list(activity: FragmentActivity): RecyclerView = activity.findViewById(R.id.recycler_view)

    @Test
    fun homeTabShowsTheUsersGoldBalanceAndTheTaskList() {
        // Set before the home loads, so the first header bind reads it.
        server.server.store().user(UserManager.getInstance().userId).put("walk_money", 0.12)
        val (activity, _) = showHome()
        awaitMain { (list(activity).adapter?.itemCount ?: 0) > 1 }
        val adapter = list(activity).adapter as me.drakeet.multitype.MultiTypeAdapter
        val header = adapter.items[0] as NewHomeMainUserInfo
        assertTrue(adapter.items.any { it is HomeTask.DataBean.ListBean })
        // The RecyclerView makes no holders until it is measured and laid out; this binds the
        // header so its TextViews exist.
        list(activity).measure(0, 0); list(activity).layout(0, 0, 1080, 4000)
        val gold = activity.findViewById<TextView>(R.id.userGoldTv)
        // Only the digits are compared, so any label or unit around the number is ignored.
        assertEquals(header.data.gold.toString(), gold.text.toString().filter { it.isDigit() })
        assertEquals("0.12", activity.findViewById<TextView>(R.id.userMoneyTv).text.toString())
    }

    @Test
    fun homeDialogsShowOneAtATimeInOrder() {
        val (_, fragment) = showHome()
        // Two dialogs are requested back to back; the queue shows the first and holds the second.
        fragment.showLastGold("10")
        fragment.showSignGold("20", false)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = fragment.childFragmentManager.fragments
        assertEquals(1, shown.filterIsInstance<ShowGoldDialogFragment>().size)
        assertTrue(shown.none { it is ShowSignGoldDialogFragment })

        // Closing the first dialog releases the queued one.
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
            // Each type's index must lead back to the same type in guideTypes.
            assertEquals(type, GuideMainUtils.guideTypes[index])
        }
    }

    @Test
    fun countdownTicksEveryPeriodUntilStopped() {
        var ticks = 0
        val timer = CountdownTimer()
        // Start at 0, then every 1100 ms: over 3300 ms it ticks at 0, 1100, 2200 and 3300, which
        // is 4.
        timer.start(0, 1100) { ticks++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300))
        assertEquals(4, ticks)
        timer.stop()
        // After stop no more ticks arrive over the same span.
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
        // Balance and every prerequisite are set, so the withdrawal goes straight to payment.
        user.put("walk_money", 5.0)
        user.put("bind_wx", true)
        user.put("walk_captcha_passed", true)
        user.put("bind_phone", true)
        val (_, fragment) = showHome()
        EventBus.getDefault().post(MoneyWithDrawEvent())
        awaitMain { fragment.childFragmentManager.fragments.any { it is MoneyWithdrawDialogFragment } }
        val balance = fragment.childFragmentManager.fragments.filterIsInstance<MoneyWithdrawDialogFragment>()[0]
        // The balance dialog's primary button leads to the channel choice.
        balance.requireView().findViewById<Button>(R.id.btn_primary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val channel = fragment.childFragmentManager.fragments.filterIsInstance<WithdrawSelectDialogFragment>()[0]
        // Primary is WeChat here; the secondary button is Alipay, as the next test uses it.
        channel.requireView().findViewById<Button>(R.id.btn_primary).performClick()
        awaitMain { user.list<Any>("walk_withdraw_records").isNotEmpty() }
        // The whole balance of 5.0 is withdrawn, leaving 0.
        assertEquals(0.0, user.getDouble("walk_money", -1.0), 0.001)
        assertEquals(1, user.list<Any>("walk_withdraw_records").size)
    }

    @Test
    fun withdrawingToAnUnboundAlipayBindsItFirstThenPaysToAlipay() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        user.put("walk_money", 5.0)
        user.put("walk_captcha_passed", true)
        user.put("bind_phone", true)
        // Alipay is not bound, so this authorisation reply lets the bind succeed before the
        // payout.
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
        // payType 2 is the Alipay payout.
        assertEquals(2, (record["payType"] as Number).toInt())
    }

    @Test
    fun theStepPageChainsNewUserPacketThenSignInThenWithdrawSuccess() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        user.put("bind_ali", true)
        user.put("walk_rta_is_tx", true) // no RTA check holds the guide back
        // Logged in again after the flags are stored, so anything read at login sees them.
        logIn()
        val (activity, _) = showHome()
        val main = shadowOf(Looper.getMainLooper())
        awaitMain { (list(activity).adapter?.itemCount ?: 0) > 1 }
        // Leaves time for the page's delayed first popup to appear.
        main.idleFor(Duration.ofMillis(500))
        val newUser = popup(activity, KNewUserRedPacketDialog::class.java)!!
        // One popup at a time: the sign-in dialog waits behind the new-user packet.
        assertNull(popup(activity, KNewSignInTaskDialog::class.java))
        newUser.findViewById<View>(R.id.closeTv).performClick()
        main.idleFor(Duration.ofMillis(500))
        assertNull(popup(activity, KNewUserRedPacketDialog::class.java))
        popup(activity, KNewSignInTaskDialog::class.java)!!.findViewById<View>(R.id.signInBtn).performClick()
        // Signing in replaces the sign-in dialog with the withdrawal success popup, once the
        // server replies.
        awaitMain { popup(activity, KNewTxSuccessDialog::class.java) != null }
        assertNull(popup(activity, KNewSignInTaskDialog::class.java))
        assertTrue(popup(activity, KNewTxSuccessDialog::class.java) != null)
    }

    /** The home page with its list laid out, so the header and the task rows have views. */
    private fun laidOut(): Pair<FragmentActivity, NewHomeStepFragment> {
        val (activity, fragment) = showHome()
        awaitMain { (list(activity).adapter?.itemCount ?: 0) > 1 }
        // the header's reward slots come with a reply of their own
        awaitMain { activity.findViewById<View>(R.id.task_lay_right_top)?.visibility == View.VISIBLE }
        // Tall enough that the header and every task row get a holder.
        list(activity).measure(0, 0); list(activity).layout(0, 0, 1080, 6000)
        return activity to fragment
    }

    @Test
    fun theHeadersHelpLinkOpensTheHelp() {
        val (activity, fragment) = laidOut()
        activity.findViewById<View>(R.id.helpTv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.childFragmentManager.fragments.any { it is HelpDialogFragment })
    }

    @Test
    fun theGoldSlotsVideoClaimsItsGoldAndShowsIt() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        val (activity, fragment) = laidOut()
        val before = user.getInt("walk_gold", 0)
        activity.findViewById<View>(R.id.task_lay_left_top).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = fragment.childFragmentManager.fragments.filterIsInstance<NewYunDongRedDialogFragment>().single()
        offer.requireView().findViewById<Button>(R.id.btn_primary).performClick()
        awaitMain { fragment.childFragmentManager.fragments.any { it is ShowGoldDialogFragment } }
        // The slot's video pays 20 gold on the server.
        assertEquals(before + 20, user.getInt("walk_gold", 0))
        // closing the "+N 金币" dialog brings the header up to the server's gold
        fragment.childFragmentManager.fragments.filterIsInstance<ShowGoldDialogFragment>().single()
            .requireView().findViewById<Button>(R.id.btn_primary).performClick()
        val gold = {
            list(activity).measure(0, 0); list(activity).layout(0, 0, 1080, 6000) // rebinds the header
            activity.findViewById<TextView>(R.id.userGoldTv).text.toString().filter { it.isDigit() }
        }
        // The header changes only after the close, so each poll lays the list out again.
        awaitMain { gold() == "${before + 20}" }
        assertEquals("${before + 20}", gold())
    }

    @Test
    fun theHeadersSignInOpensTheDailySignInAndSignsTodayOnTheServer() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        user.put("bind_ali", true)
        val (activity, _) = laidOut()
        activity.findViewById<View>(R.id.qd_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        popup(activity, KNewSignInTaskDialog::class.java)!!.findViewById<View>(R.id.signInBtn).performClick()
        awaitMain { user.list<Any>("walk_signed").isNotEmpty() }
        assertEquals(1, user.list<Any>("walk_signed").size)
    }

    @Test
    fun theVideoTasksButtonShowsTheVideoTab() {
        val (activity, _) = laidOut()
        val items = (list(activity).adapter as me.drakeet.multitype.MultiTypeAdapter).items
        // rule_id 2 is the video task row.
        val video = items.indexOfFirst { it is HomeTask.DataBean.ListBean && it.rule_id == 2 }
        list(activity).findViewHolderForAdapterPosition(video)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tab 1 is the video tab.
        assertEquals(1, activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.home_tabs).selectedTabPosition)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tab1")!!.isVisible)
    }

    @Test
    fun theCashSlotsPopupPaysItAndShowsTheSuccess() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        user.put("bind_ali", true)
        // The cash slot needs the user marked as an RTA target with Alipay bound, and the new
        // login picks that up.
        user.put("walk_is_rta_target", true)
        logIn()
        val (activity, _) = laidOut()
        activity.findViewById<View>(R.id.task_lay_right_top).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = popup(activity, HomeRtaWithdrawDialog::class.java)!!
        popup.findViewById<View>(R.id.tvWithdraw).performClick()
        awaitMain { popup(activity, NewWithdrawSuccessDialog::class.java) != null }
        assertTrue(popup(activity, NewWithdrawSuccessDialog::class.java) != null)
        // The server marks the payout as done.
        assertTrue(user.getBoolean("walk_rta_is_tx", false))
    }

    @Test
    fun anAnswerTaskWithoutEnergyRefillsItThenOpensTheChallenge() {
        val user = server.server.store().user(UserManager.getInstance().userId)
        // With no lives left, the answer task shows the energy dialog before the challenge.
        user.put("answer_bm_status", 3)
        user.put("answer_lives", 0)
        val (activity, _) = laidOut()
        val items = (list(activity).adapter as me.drakeet.multitype.MultiTypeAdapter).items
        val answer = items.indexOfFirst { it is HomeTask.DataBean.ListBean && it.rule_id == 1 }
        list(activity).findViewHolderForAdapterPosition(answer)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup(activity, EnergyOverDialog::class.java) != null)
        EventBus.getDefault().post(EventMessage(AnswerEvent.APPLY_WITHDRAW, "", null)) // the refill video's reward
        val app = shadowOf(activity.application)
        // The challenge is started through the application, so its started list is the one read.
        awaitMain { app.peekNextStartedActivity() != null }
        assertEquals(AnswerQYActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertNull(popup(activity, EnergyOverDialog::class.java))
    }

    @Test
    fun afterTheChallengeSignUpTheGuideShowsTheRedPacketSlotUntilTapped() {
        val (activity, _) = laidOut()
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(1500)) // the header's first bind reports the home data after 1 s
        GuideMainUtils.guideFlag = true // as the limited activity's sign-up sets it
        try {
            EventBus.getDefault().post(GuideCheckEvent(true)) // as the return from the challenge posts
            main.idle()
            assertTrue(GuideMainUtils.isGuideShowing())
            // the server's second slot is the red packet, bound bottom left; the guide shows its copy in its place
            assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.task_lay_left_bottom).visibility)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.task_lay_right_top).visibility)
            activity.window.decorView.findViewById<View>(R.id.guide_content_3).performClick()
            main.idle()
            assertFalse(GuideMainUtils.isGuideShowing())
            assertTrue(SpCache.getBoolean("KEY_WALK_MAIN_GUIDE_3", false)) // seen, not shown again
        } finally {
            // The guide flags are static; reset even when an assertion fails, so other tests start
            // without a guide.
            GuideMainUtils.guideFlag = false
            GuideMainUtils.setGuideShowing(false)
        }
    }

    @Test
    fun theGoldWithdrawEntryShowsTheInAppAdThenTheWithdrawPage() {
        val (activity, _) = laidOut()
        activity.findViewById<View>(R.id.withdrawTv).performClick()
        val app = shadowOf(activity.application)
        // The ad screen is built from the intent the tap started, then left to run on its own.
        val splash = Robolectric.buildActivity(InnerSplashActivity::class.java, app.nextStartedActivity).setup().get()
        // Within five seconds of main-looper time the ad screen moves on to the withdraw page and
        // closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(AtmWithDrawActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
