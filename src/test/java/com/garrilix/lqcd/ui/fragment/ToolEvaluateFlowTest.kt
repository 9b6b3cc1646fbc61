package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.awaitMain
import com.garrilix.lqcd.ui.adapter.ToolMainTestAdapter
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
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
class ToolEvaluateFlowTest {
    @get:Rule
    val server = ServerRule()

    /** The screen the app started last, built as Robolectric would show it. */
    private fun started(): FragmentActivity {
        // The application's record also holds screens started with the app context. Each call uses
        // up one started intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    private inline fun <reified F : Fragment> FragmentActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** Home, the "测评" tab, a tap on the evaluation of [type]: the screen it opens. */
    private fun openFromList(type: String): FragmentActivity {
        val home = server.home()
        home.select(HomeActivity.homeTabs().indexOfFirst { it.title == "测评" })
        val list = home.page<ToolTestListFragment>().mDatabind.recyclerView
        awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        // The item's holder must already be laid out, or findViewHolderForAdapterPosition gives
        // null and the !! fails.
        val position = (list.adapter as ToolMainTestAdapter).data.indexOfFirst { it.type == type }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return started()
    }

    /** The intro of the quiz of [type], once its questions are cached, and its "start": the quiz screen. */
    private fun startQuiz(type: String): FragmentActivity {
        val intro = openFromList(type)
        val why = intro.page<ToolEvaluateWhyFragment>()
        // The start is tapped only once the questions have loaded.
        awaitMain { why.mViewModel.getWhyQuestions().value != null }
        why.mDatabind.actionTv.performClick()
        assertTrue("the intro closes behind the quiz", intro.isFinishing)
        return started()
    }

    /**
     * FragmentStateAdapter tags pages "f" plus the item id, which equals the position while ids
     * are the default ones.
     */
    private fun FragmentActivity.question(position: Int) = supportFragmentManager.findFragmentByTag("f$position") // ViewPager2's tag

    /** [fragment] opened as the quiz screens open it, with a result of [score] on the scale [type]. */
    private inline fun <reified F : Fragment> resultScreen(fragment: F, score: Int, type: Int = 0): F {
        // The score comes in as JSON under "baiFen". Type picks the scale: per the tests below, 0
        // is the neck scale and 1 the mood scale.
        fragment.arguments = Bundle().apply { putString("result_data", "{\"baiFen\":$score}"); putInt("type", type) }
        BaseReplaceFragmentActivity.startFragment(fragment, null)
        return started().page()
    }

    /**
     * A hidden view gives null, so a hidden level is told apart from an empty one.
     */
    private fun TextView.shown(): String? = if (visibility == View.VISIBLE) text.toString() else null

    private fun level(type: Int, score: Int) = resultScreen(ToolEvaluateResultFragment(), score, type).mDatabind.tvLevel.shown()

    @Test
    fun neckQuizAnsweredAndSubmittedReachesItsResult() {
        val host = startQuiz("1")
        val quiz = host.page<ToolEvaluateHealthFragment>()
        awaitMain { host.question(0) != null }
        for (i in quiz.timuList!!.indices) {
            val question = host.question(i) as ToolEvaluateListFragment
            // Every question gets its third choice, which gives the 40% and its band below.
            question.mDatabind.flowTagLayout.getChildAt(2).performClick()
            quiz.mDatabind.btnNext.performClick()
            awaitMain { true }
        }
        awaitMain { host.isFinishing }
        val result = started().page<ToolEvaluateResultFragment>().mDatabind
        assertEquals("颈椎障碍指数", result.topTextView.text.toString())
        assertEquals("40%", result.whyText.text.toString())
        assertEquals("一般", result.tvLevel.text.toString())
    }

    @Test
    fun moodQuizNeedsTheSliderMovedAndReachesTheMoodResult() {
        val host = startQuiz("2")
        val quiz = host.page<ToolEvaluatePsychicFragment>()
        // Waits for the fifth page, so every page exists before the loop.
        awaitMain { host.question(4) != null }
        for (i in quiz.timuList!!.indices) {
            when (val question = host.question(i)) {
                is ToolEvaluateListFragment -> question.mDatabind.flowTagLayout.getChildAt(1).performClick()
                is ToolEvaluatePsychicSeekbarFragment -> {
                    // Next, tapped before the slider moves, must leave the quiz on page 3 of 5.
                    quiz.mDatabind.nextButton.performClick()
                    awaitMain { true }
                    assertEquals("an unmoved slider holds the page", "3/5", quiz.mDatabind.questionNumberText.text.toString())
                    question.mDatabind.seekBar.progress = 50
                    assertEquals("50中度 ", question.mDatabind.bubble.text.toString())
                }
            }
            quiz.mDatabind.nextButton.performClick()
            awaitMain { true }
        }
        awaitMain { host.isFinishing }
        // Answers "1,1,50,1,1": 25, 33, 50, 25 and 25 percent, 32 on average.
        val result = started().page<ToolEvaluateResultFragment>().mDatabind
        assertEquals("负面情绪程度", result.topTextView.text.toString())
        // 25 + 33 + 50 + 25 + 25 = 158, and 158 / 5 = 31.6 is shown as 32, inside the 31–60 band.
        assertEquals("32%", result.whyText.text.toString())
        assertEquals("中度", result.tvLevel.text.toString())
    }

    @Test
    fun aOneQuestionBankStillGetsItsPage() {
        // The quiz reads its questions from this cache key, so one cached question is the whole
        // bank.
        SpCache.putString("health_timu_list", """[{"question":"颈部疼痛的程度","choice":["没有","轻微"]}]""")
        val quiz = ToolEvaluateHealthFragment().apply { arguments = Bundle().apply { putString("id", "1") } }
        BaseReplaceFragmentActivity.startFragment(quiz, null)
        val host = started()
        awaitMain { host.question(0) != null }
        val page = host.question(0) as ToolEvaluateListFragment
        assertEquals("颈部疼痛的程度", page.mDatabind.questionTv.text.toString())
        // With one question the counter reads 1/1.
        assertEquals("1/1", quiz.mDatabind.textView3.text.toString())
    }

    @Test
    fun painSliderScoreIsBandedOnTheResultScreen() {
        val host = openFromList("3")
        val pain = host.page<ToolEvaluatePainLevelFragment>().mDatabind
        // The label shows progress / 10, rounded down: 69 gives 6 and 70 gives 7. 7 is the first
        // strong band.
        pain.seekBar.progress = 69
        assertEquals("6 分 中度疼痛", pain.indicatorView.text.toString())
        pain.seekBar.progress = 70
        assertEquals("7 分 重度疼痛", pain.indicatorView.text.toString())
        pain.nextButton.performClick()
        awaitMain { host.isFinishing }
        val result = started().page<ToolEvaluatePainLevelResultFragment>().mDatabind
        // The result carries the score last shown on the slider.
        assertEquals("7", result.scoreText.text.toString())
        assertEquals("重度疼痛", result.tvLevelTag.text.toString())
    }

    @Test
    fun painResultBandsAreClosedAtThreeAndSix() {
        // Both ends of each band: 0, then 1–3, 4–6 and 7–10.
        val bands = listOf(0, 1, 3, 4, 6, 7, 10)
            .map { resultScreen(ToolEvaluatePainLevelResultFragment(), it).mDatabind.tvLevelTag.shown() }
        assertEquals(listOf("无疼痛状态", "轻度疼痛", "轻度疼痛", "中度疼痛", "中度疼痛", "重度疼痛", "重度疼痛"), bands)
    }

    @Test
    fun neckIndexBandsEndAtTwentyFortyAndSixty() {
        assertEquals(
            listOf("良好", "良好", "一般", "一般", "较差", "较差", "极差", "极差"),
            listOf(0, 20, 21, 40, 41, 60, 61, 100).map { level(0, it) }
        )
    }

    @Test
    fun moodScoreZeroHidesTheLevelAndTheBandsEndAtThirtySixtyAndEighty() {
        // Unlike the neck scale, 0 hides the level (null). After that come 1–30, 31–60, 61–80 and
        // 81 up.
        assertEquals(
            listOf(null, "轻度", "轻度", "中度", "中度", "重度", "重度", "极差"),
            listOf(0, 1, 30, 31, 60, 61, 80, 81).map { level(1, it) }
        )
    }
}
