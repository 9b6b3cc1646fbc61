package com.garrilix.answer.mvvm.ui.fragment

import android.os.Looper
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import unnamed.UserManager
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.logIn
import com.garrilix.lqcd.passTheGuardsTimes
import com.garrilix.lqcd.popup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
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

    /** The challenge home as the program shows it, HomeActivity's tab 闯关, for a user whose challenge status is [status]. */
    private fun challengeTab(status: Int): Pair<HomeActivity, AnswerHomeFragment> {
        passTheGuardsTimes()
        logIn()
        server.server.store().user(UserManager.getInstance().userId).put("answer_bm_status", status)
        val home = server.home()
        home.findViewById<TabLayout>(com.garrilix.walk.R.id.home_tabs).getTabAt(2)!!.select()
        val fragment = home.supportFragmentManager.findFragmentByTag("tab2") as AnswerHomeFragment
        awaitMain { fragment.mViewModel.answerHomeLiveData.value?.data != null }
        settle()
        return home to fragment
    }

    /** A few seconds as a user spends looking: the page's other replies arrive and its own animations end. */
    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    @Test
    fun theStartButtonOpensThePuzzlePageWhileTheChallengeRuns() {
        val (home, fragment) = challengeTab(2)
        fragment.mDatabind.ivAnswerStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the energy flies to the start first
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun signingUpOpensThePuzzlePage() {
        val (home, fragment) = challengeTab(1)
        fragment.mDatabind.ivAnswerStart.performClick()
        settle()
        popup(home, LimitedActivityDialog::class.java)!!.findViewById<View>(R.id.animImage).performClick()
        awaitMain { fragment.mViewModel.signUpStatusLiveData.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun eachTaskTabKeepsItsOwnTasksWhenItsReplyComesAfterTheSwitch() {
        val (home, fragment) = challengeTab(2)
        fragment.mDatabind.lavTask.performClick()
        val dialog = popup(home, GameTaskDialog::class.java)!!
        dialog.TabClickHandler().onSecondTabClick() // before the first tab's reply is in
        val cache = fragment.mViewModel.gameTaskCache
        awaitMain { cache[1] != null && cache[2] != null }
        settle()
        assertTrue("daily tasks", cache[1]?.all { it.id < 200 } == true)
        assertTrue("challenge tasks", cache[2]?.all { it.id >= 200 } == true)
        val shown = dialog.findViewById<RecyclerView>(R.id.recyclerView).adapter as GameTaskAdapter
        assertEquals(cache[2], shown.data)
    }
}
