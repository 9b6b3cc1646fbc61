package com.garrilix.lqcd.widget.flowlayout

import android.widget.TextView
import com.garrilix.lqcd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlowTagLayoutTest {
    private val context = RuntimeEnvironment.getApplication()
    private val options = listOf("从不", "偶尔", "经常")

    /**
     * Mode 0 is click mode and mode 1 is single select, as the tests below use them.
     */
    private fun layout(mode: Int): FlowTagLayout {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.verticalSpacing, "8dp").build()
        return FlowTagLayout(context, attrs).setTagCheckMode(mode).setAdapter(TagAdapter(context, options))
    }

    @Test
    fun adapterLabelsEachOptionWithItsLetter() {
        val tags = layout(0)
        assertEquals(3, tags.childCount)
        for (i in options.indices) {
            val tag = tags.getChildAt(i)
            assertEquals(options[i], tag.findViewById<TextView>(R.id.item_tag_tv).text)
            // Letters follow position: 0 is A, 1 is B, 2 is C.
            assertEquals("ABC"[i].toString(), tag.findViewById<TextView>(R.id.item_option_tv).text)
        }
    }

    @Test
    fun singleSelectMovesTheSelectionAndReportsIt() {
        val picked = mutableListOf<Int>()
        val tags = layout(1).setSingleSelectListener { picked += it }
        // Single select starts with position 0 selected before any tap.
        assertTrue("the first tag starts selected", tags.getChildAt(0).isSelected)

        tags.getChildAt(2).performClick()
        // A second tap on the tag that is already selected reports nothing, so 2 appears only
        // once.
        tags.getChildAt(2).performClick()
        tags.getChildAt(1).performClick()

        assertEquals(listOf(2, 1), picked)
        assertFalse(tags.getChildAt(0).isSelected)
        assertTrue(tags.getChildAt(1).isSelected)
        assertFalse(tags.getChildAt(2).isSelected)
    }

    @Test
    fun clickModeReportsThePositionWithoutSelecting() {
        val clicked = mutableListOf<Int>()
        val tags = layout(0).setTagClickListener { clicked += it }
        tags.getChildAt(1).performClick()
        assertEquals(listOf(1), clicked)
        // Click mode reports the position but leaves the selection unchanged.
        assertFalse(tags.getChildAt(1).isSelected)
    }
}
