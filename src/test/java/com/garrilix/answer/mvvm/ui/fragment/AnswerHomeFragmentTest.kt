package com.garrilix.answer.mvvm.ui.fragment

import android.os.Looper
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The challenge home: the lives left and the countdown to the next one. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomeFragmentTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun livesAndTheNextLifeCountdown() {
        // one level answered spends one life, so a new one is on its way
        val answer = AnswerQYViewModel()
        answer.loadAnswer("1", "1", "0")
        awaitMain { answer.answerResult.value != null }

        val fragment = AnswerHomeFragment()
        Robolectric.buildActivity(
            BaseReplaceFragmentActivity::class.java,
            BaseReplaceFragmentActivity.createIntent(fragment, null)
        ).setup()
        awaitMain { fragment.mViewModel.answerHomeLiveData.value?.data != null }
        val home = fragment.mViewModel.answerHomeLiveData.value!!.data!!
        val topBar = fragment.mDatabind.includeHomeTopBar
        assertEquals(home.live!!.lives.toString(), topBar.tvLives.text.toString())

        val first = topBar.tvNextLiveTime.text.toString()
        assertNotEquals("已满", first)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNotEquals("the countdown runs", first, topBar.tvNextLiveTime.text.toString())
    }
}
