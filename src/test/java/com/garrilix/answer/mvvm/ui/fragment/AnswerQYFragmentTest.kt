package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The puzzle page as AnswerQYActivity shows it: a board filled from the key pad is judged. */
@RunWith(RobolectricTestRunner::class)
class AnswerQYFragmentTest {
    @get:Rule
    val server = ServerRule()

    private lateinit var fragment: AnswerQYFragment
    /**
     * Getters, not fields: the adapters exist only once the fragment is set up.
     */
    private val grids get() = (fragment.mDatabind.idiomRv.adapter as AnswerIdiomAdapter)
    private val keys get() = (fragment.mDatabind.keyRv.adapter as AnswerIdiomKeyAdapter)

    /** The puzzle page is the challenge's: the user signs up first, as the home page's popup does. */
    private fun openPuzzle() {
        val home = AnswerHomeViewModel()
        // The challenge needs a sign-up, and it must succeed with "1" before the puzzle page has a
        // question.
        home.requestSignupActivity()
        awaitMain { home.signUpStatusLiveData.value != null }
        assertEquals("1", home.signUpStatusLiveData.value)
        val activity = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        // The puzzle fragment is picked by type from the activity's fragments.
        fragment = activity.supportFragmentManager.fragments.first { it is AnswerQYFragment } as AnswerQYFragment
        // Wait for both the board's blanks and the key pad, as either may arrive later.
        awaitMain { grids.data.any { it.isSpace } && keys.data.isNotEmpty() }
        assertTrue("the board has blanks", grids.data.any { it.isSpace })
    }

    private fun tapGrid(grid: IdiomCharsBean.GridsBean) {
        val position = grids.data.indexOf(grid)
        // Calls the adapter's listener directly, as a tap would, so no laid-out item views are
        // needed.
        grids.getOnItemClickListener()!!.onItemClick(grids, fragment.mDatabind.idiomRv, position)
    }

    private fun tapKey(text: String) {
        // Only keys not hidden count, so a character can come only from a key still on the pad.
        val position = keys.data.indexOfFirst { it.answer_str == text && !it.hide }
        assertTrue("key $text on the pad", position >= 0)
        keys.getOnItemClickListener()!!.onItemClick(keys, fragment.mDatabind.keyRv, position)
        awaitMain { true }
    }

    @Test
    fun filledRightTheBoardIsSentAsAnswered() {
        openPuzzle()
        val level = fragment.mViewModel.questionIdiom.value!!.questions!!.question_num
        // Each blank is selected before its key is tapped, so the key fills that grid.
        grids.data.filter { it.isSpace }.forEach { grid ->
            tapGrid(grid)
            tapKey(grid.rightKey)
        }
        assertTrue(grids.data.filter { it.isSpace }.all { it.idiom == it.rightKey })
        awaitMain { fragment.mViewModel.answerResult.value != null }
        assertNotNull("the answer was reported", fragment.mViewModel.answerResult.value)
        // A right answer moves to the next level: the question number grows by exactly one.
        awaitMain { fragment.mViewModel.questionIdiom.value?.questions?.question_num == level + 1 }
        assertEquals(level + 1, fragment.mViewModel.questionIdiom.value!!.questions!!.question_num)
    }

    @Test
    fun aWrongCharacterStaysAndNothingIsSent() {
        openPuzzle()
        val grid = grids.data.first { it.isSpace }
        tapGrid(grid)
        // Any key whose text differs from the blank's right key is a wrong one.
        val wrong = keys.data.first { it.answer_str != grid.rightKey }.answer_str
        tapKey(wrong)
        assertEquals(wrong, grid.idiom)
        assertTrue("the wrong grid stays selected", grid.select)
        assertFalse(grid.isComplete)
        // With no report coming, awaitMain runs its full ten seconds, so a late report would still
        // be seen.
        Thread.sleep(800)
        awaitMain { fragment.mViewModel.answerResult.value != null }
        assertNull("no answer is reported", fragment.mViewModel.answerResult.value)
    }
}
