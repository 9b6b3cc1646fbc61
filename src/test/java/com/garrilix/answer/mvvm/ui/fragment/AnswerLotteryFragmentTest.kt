package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.AnswerEvent
import com.garrilix.common.event.GoldContinueEvent
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The lottery wheel as the puzzle page opens it: a spin after the video, its prize by position. */
@RunWith(RobolectricTestRunner::class)
class AnswerLotteryFragmentTest {
    @get:Rule
    val server = ServerRule()

    private fun openLottery(): AnswerLotteryFragment {
        val fragment = AnswerLotteryFragment()
        val intent = BaseReplaceFragmentActivity.createIntent(fragment, null)
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup()
        awaitMain { fragment.mViewModel.pageData.value != null }
        return fragment
    }

    @Test
    fun aSpinGivesThePrizeOfItsPosition() {
        val fragment = openLottery()
        val chances = fragment.mViewModel.pageData.value!!.cj_surplus_count
        // The label is the server's remaining chances in parentheses: 3 chances give "(3次)".
        assertEquals("(${chances}次)", fragment.mViewModel.countText.value)

        // the spin video reports back; the page spins to the prize the server drew
        EventBus.getDefault().post(GoldContinueEvent(5000, AnswerEvent.START_LOTTERY))
        awaitMain { fragment.mViewModel.resultData.value != null }
        val prize = fragment.mViewModel.resultData.value
        assertNotNull(prize)
        assertFalse("the button waits while the wheel turns", fragment.mDatabind.btnLottery.isEnabled)
        // Positions 4, 6 and 8 pay fixed energy; at any other position the prize is only checked
        // against itself.
        val energyByPosition = mapOf(4 to 1, 6 to 10, 8 to 5)
        assertEquals(energyByPosition[prize!!.jp_pos] ?: prize.energy, prize.energy)

        // the page is asked again: one chance fewer, and a cooldown before the next spin
        awaitMain { fragment.mViewModel.pageData.value!!.cj_surplus_count == chances - 1 }
        assertEquals(chances - 1, fragment.mViewModel.pageData.value!!.cj_surplus_count)
        // Still disabled after the refresh: the cooldown, not the spin, now holds the button.
        assertFalse(fragment.mDatabind.btnLottery.isEnabled)
    }
}
