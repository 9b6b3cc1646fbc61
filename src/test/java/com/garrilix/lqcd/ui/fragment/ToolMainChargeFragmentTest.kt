package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.garrilix.lqcd.popup
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertNotNull
import android.os.BatteryManager
import android.os.Looper
import androidx.fragment.app.Fragment
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.service.ChargeService
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel
import com.garrilix.lqcd.viewmodel.VideoTypeListViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import unnamed.ListResult
import unnamed.SpCache
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ToolMainChargeFragmentTest {
    @get:Rule
    val server = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens [fragment] as the app does, in the fragment host screen. */
    private fun <F : Fragment> open(fragment: F): F {
        BaseReplaceFragmentActivity.startFragment(fragment, null)
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return fragment
    }

    /** What the refresh layout does when the user pulls past the end: it calls the page's load-more listener. */
    private fun pullUp(layout: SmartRefreshLayout) {
        // Reads a private field of SmartRefreshLayout, so a rename in the library breaks this.
        // Calling the listener directly skips the layout's own state changes.
        val field = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (field.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /** A pull up for more, made by [pull]; true once the refresh layout has finished it. */
    private fun pullUpFinishes(layout: SmartRefreshLayout, pull: () -> Unit = { layout.autoLoadMore() }): Boolean {
        // Finished means the state left None and then came back. A pull that never starts counts
        // as a failure. At most 100 rounds of 100 ms of looper time is 10 s, with 2 s of real
        // sleep in all.
        pull()
        var pulled = false
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the page's reply comes from the server stand-in
            if (layout.state != RefreshState.None) pulled = true else if (pulled) return true
        }
        return false
    }

    /** A finger dragging up over [view]'s shown part, two pixels a move, as the window hands it on. */
    private fun dragUp(activity: Activity, view: View) {
        // Only the shown part is used, so a partly scrolled view is touched where it is on screen.
        val shown = Rect().also { view.getGlobalVisibleRect(it) }
        val x = shown.exactCenterX()
        // Starts 10 px above the bottom and stops 10 px below the top, 2 px a move: a 500 px view
        // gets (500 - 20) / 2 = 240 moves.
        var y = shown.bottom - 10f
        val time = SystemClock.uptimeMillis()
        val root = activity.window.decorView
        // The events go through the decor view so the parents can intercept them as in a real
        // drag.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        while (y > shown.top + 10f) {
            y -= 2
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun dragsUpAtTheEndOfTheHomeChargeTabEachShowTheirNewVideos() {
        val home = server.home()
        // The sign-in dialog comes up over home first and is closed so the drag reaches the page.
        awaitMain { popup(home, KNewSignInTaskDialog::class.java) != null }
        popup(home, KNewSignInTaskDialog::class.java)!!.findViewById<View>(com.garrilix.walk.R.id.closeIv).performClick()
        home.select(HomeActivity.homeTabs().indexOfFirst { it.title == "充电" })
        val page = home.supportFragmentManager.fragments.filterIsInstance<ToolMainChargeFragment>().single()
        val grid = page.mDatabind.recyclerView
        awaitMain { (grid.adapter?.itemCount ?: 0) > 0 }
        for (shown in listOf(40, 50)) {
            val scroll = page.mDatabind.root as NestedScrollView
            // The child's height minus the view's height is the largest scroll offset, the very
            // end.
            scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height) // to the end of the page
            val height = grid.height
            assertTrue(pullUpFinishes(page.mDatabind.refreshLayout) { dragUp(home, page.mDatabind.refreshLayout) })
            // 20 at first, then 40 after the first pull and 50 when the next page holds only 10.
            assertEquals(shown, grid.adapter!!.itemCount)
            // The grid sits in a scroll view and must grow to lay out the new rows.
            assertTrue(grid.height > height)
            assertNotNull(grid.layoutManager!!.findViewByPosition(shown - 1)) // the last new video is laid out
        }
    }

    @Test
    fun pullsInARowOnAColumnEachLoadAndFinish() {
        val column = open(ToolVideoTypeListFragment.newInstance("315873"))
        val grid = column.mDatabind.rvVideo
        awaitMain { (grid.adapter?.itemCount ?: 0) > 0 }
        // 20 + 20 = 40, + 10 = 50, + 0 stays 50, and the layout must still finish.
        for (shown in listOf(40, 50, 50)) { // the last page comes back empty: no more
            assertTrue(pullUpFinishes(column.mDatabind.refreshLayout))
            assertEquals(shown, grid.adapter!!.itemCount)
        }
    }

    /**
     * The scale is fixed at 100, so the level reads as a percent: 55 gives "55%".
     */
    private fun battery(status: Int, level: Int = 50) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, status)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)

    @Test
    fun chargeTabPagesItsVideosStartsTheServiceAndFollowsTheBattery() {
        val page = open(ToolMainChargeFragment())
        val grid = page.mDatabind.recyclerView
        awaitMain { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(20, grid.adapter!!.itemCount)
        pullUp(page.mDatabind.refreshLayout)
        awaitMain { grid.adapter!!.itemCount > 20 }
        assertEquals(40, grid.adapter!!.itemCount)
        // Opening the charge tab starts ChargeService.
        assertEquals(ChargeService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        BatteryChangingReceiver().register(app)
        // Sticky, so a receiver that registers later still gets the last state.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 55))
        awaitMain { page.mViewModel.getSubtitle().value != null }
        assertEquals("55%", page.mViewModel.getSubtitle().value)
        assertEquals(55f, page.mDatabind.circularProgressBar.progress, 0f)
        assertEquals(true, page.mViewModel.getLoading().value)
    }

    @Test
    fun huaweiTabHasAPageForEachOfItsThreeColumns() {
        val page = open(ToolHuaweiMainChargeFragment())
        val pager = page.mDatabind.vpNews
        awaitMain { (pager.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, pager.adapter!!.itemCount)
        val pages = page.requireActivity().supportFragmentManager
        awaitMain { pages.fragments.any { it is ToolVideoTypeListFragment } }
        val first = pages.fragments.filterIsInstance<ToolVideoTypeListFragment>().first()
        awaitMain { (first.mDatabind.rvVideo.adapter?.itemCount ?: 0) > 0 }
        assertEquals(20, first.mDatabind.rvVideo.adapter!!.itemCount)
    }

    @Test
    fun columnGridLoadsAPageThenTheNext() {
        val page = open(ToolVideoTypeListFragment.newInstance("315873"))
        val grid = page.mDatabind.rvVideo
        // The page asks for its first page twice (when created, and on resume while still empty): wait for both.
        val answers = mutableListOf<ListResult>()
        page.mViewModel.videoTypeListResult.observeForever { answers.add(it) }
        awaitMain { answers.size >= 2 }
        assertEquals(20, grid.adapter!!.itemCount)
        pullUp(page.mDatabind.refreshLayout)
        awaitMain { grid.adapter!!.itemCount > 20 }
        assertEquals(40, grid.adapter!!.itemCount)
    }

    @Test
    fun pagesGoOnFromTheLastAndAPagePastTheEndComesBackEmptyWithoutMore() {
        val vm = VideoTypeListViewModel()
        val pages = mutableListOf<ListResult>()
        vm.videoTypeListResult.observeForever { pages.add(it) }
        for (refresh in listOf(true, false, false, false)) {
            // Refresh true starts again at page 0, and false asks for the next page.
            vm.requestVideoTypeList(refresh, "315873", "20")
            val count = pages.size
            awaitMain { pages.size > count }
        }
        // The server pages hold 20, 20, 10 and then nothing. A short page of 10 still reports
        // more, and only the empty one does not.
        assertEquals(listOf(0, 1, 2, 3), pages.map { it.pageNum })
        assertEquals(listOf(20, 20, 10, 0), pages.map { it.list?.size })
        assertEquals(listOf(true, true, true, false), pages.map { it.hasMore })
    }

    @Test
    fun aRefreshPastTheEndStartsOnceMoreFromTheFirstPage() {
        val vm = ToolMainChargeViewModel()
        val pages = mutableListOf<ListResult>()
        vm.getVideoTypeListData().observeForever { pages.add(it) }
        repeat(3) {
            vm.getVideoTypeList(false, "315873", "20")
            val count = pages.size
            awaitMain { pages.size > count }
        }
        vm.getVideoTypeList(true, "315873", "20")
        // The refresh past the end posts two results: a failed one, then page 0.
        awaitMain { pages.size >= 5 }
        awaitMain { false }
        assertEquals(listOf(false, true), pages.drop(3).map { it.isSuccess })
        assertEquals(0, pages.last().pageNum)
    }

    @Test
    fun aPlugInCountsOnceAndTheDayKeepsOneRecord() {
        val home = server.home()
        val list = home.findViewById<RecyclerView>(com.garrilix.walk.R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000) // the step card, whose receiver follows the battery, is shown
        val before = SpCache.getInt("TODAY_CHARGING_NUM")
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        // One plug-in adds exactly one.
        assertEquals(before + 1, SpCache.getInt("TODAY_CHARGING_NUM"))
        assertTrue(TimeFormatUtils.isToday(SpCache.getLong("CHARGING_TIME_MILLIS"))) // so another day's count starts again
        val today = { // Room reads off the main thread
            var rows = 0
            thread { rows = DatabaseManager.getDatabase().batteryDao().getBatteryList().count { TimeFormatUtils.isToday(it.timestamp) } }.join()
            rows
        }
        awaitMain { today() > 0 }
        // A pause after the first row, so a second write would be counted before the check.
        Thread.sleep(200)
        // The day keeps one record however many events came.
        assertEquals(1, today())
    }

    class Events {
        val statuses = mutableListOf<Int>()
        @Subscribe
        fun on(event: BatteryChangeEvent) { statuses.add(event.status) }
    }

    @Test
    fun batteryStatusesMapToStateCodesEventsAndCharging() {
        val events = Events()
        EventBus.getDefault().register(events)
        val receiver = BatteryChangingReceiver()
        val states = mutableListOf<Int>()
        val charging = mutableListOf<Boolean>()
        // Observing delivers the current value at once. The idle and the clears drop it, so only
        // the five broadcasts count.
        appViewModel.batteryStateLiveData.observeForever { states.add(it) }
        appViewModel.chargingState.observeForever { charging.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        states.clear()
        charging.clear()
        for (status in listOf(
            BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL,
            BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
            BatteryManager.BATTERY_STATUS_UNKNOWN
        )) {
            // Called directly, without registering the receiver.
            receiver.onReceive(app, battery(status))
            shadowOf(Looper.getMainLooper()).idle()
        }
        EventBus.getDefault().unregister(events)
        // Charging and full give state 1, event 2 and charging. Discharging and not charging give
        // 2, 3 and not charging. Unknown gives 3, 1 and not charging.
        assertEquals(listOf(1, 1, 2, 2, 3), states)
        assertEquals(listOf(2, 2, 3, 3, 1), events.statuses)
        assertEquals(listOf(true, true, false, false, false), charging)
    }
}
