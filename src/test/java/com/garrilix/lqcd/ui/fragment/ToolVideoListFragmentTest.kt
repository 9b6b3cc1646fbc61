package com.garrilix.lqcd.ui.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.appViewModel
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SpCache

@RunWith(RobolectricTestRunner::class)
class ToolVideoListFragmentTest {
    @get:Rule
    val server = ServerRule()

    /**
     * nextStartedActivity takes the intent off the queue, so each call builds the screen that the
     * next startFragment or tap launched, in order.
     */
    private fun started(): FragmentActivity = Robolectric.buildActivity(
        BaseReplaceFragmentActivity::class.java,
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    ).setup().get()

    @Test
    fun aVideoPickedFromTheGridBecomesTheChargingAnimation() {
        BaseReplaceFragmentActivity.startFragment(ToolVideoTypeListFragment.newInstance("314701"), null)
        val gridPage = started().supportFragmentManager.fragments.filterIsInstance<ToolVideoTypeListFragment>().single()
        val grid = gridPage.mDatabind.rvVideo
        awaitMain { (grid.adapter?.itemCount ?: 0) > 0 }
        val picked: VideoTypeListBean.Result.Data.Data_2 = (grid.adapter as ToolVideoTypeListAdapter).data[2]
        // The third cell is tapped, so the list should open paged to index 2, the same adapter
        // position.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // The grid's tap launches a second screen; started() builds it from the next queued
        // intent.
        val list = started().supportFragmentManager.fragments.filterIsInstance<ToolVideoListFragment>().single()
        awaitMain { list.childFragmentManager.fragments.any { it is ToolVideoDetailFragment && it.isResumed } }
        assertEquals(2, list.mDatabind.viewPager.currentItem)
        val detail = list.childFragmentManager.fragments.filterIsInstance<ToolVideoDetailFragment>().single { it.isResumed }
        assertEquals(picked.nm, detail.mViewModel.videoName.value)
        // The tap throttle's last time is kept across tests while the test clock starts again.
        ClickUtils.reset()
        detail.mDatabind.shareText.performClick()
        assertEquals(picked.url, SpCache.getString("KEY_BATTERY_CHARGE_ANIM_FILE", ""))
        assertTrue(picked.url.startsWith(server.server.baseUrl())) // served by the stand-in, so the animation can play it
    }

    @Test
    fun theSoundToggleMutesAndUnmutesEveryPage() {
        BaseReplaceFragmentActivity.startFragment(
            ToolVideoListFragment.newInstance("315873", 0, 0, emptyList()), null
        )
        val list = started().supportFragmentManager.fragments.filterIsInstance<ToolVideoListFragment>().single()
        val toggle = list.mDatabind.btnToggle
        val muted = toggle.isSelected
        // Two taps, first to the opposite state and then back, so the test holds whatever the
        // starting mute value is.
        for (expected in listOf(!muted, muted)) {
            ClickUtils.reset()
            toggle.performClick()
            // Let the click's posted work run before reading both the button and the shared mute
            // state.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected, toggle.isSelected)
            assertEquals(expected, appViewModel.muteState.value)
        }
    }
}
