package com.garrilix.walk.home.activity

import com.garrilix.lqcd.ServerRule
import com.garrilix.lqcd.ui.fragment.ToolUserFragment
import com.google.android.material.tabs.TabLayout
import com.garrilix.walk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule
    val server = ServerRule()

    @Test
    fun choosingATabShowsItsPageAndHidesTheOthers() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        val bar = activity.findViewById<TabLayout>(R.id.home_tabs)
        assertEquals(HomeActivity.homeTabs().size, bar.tabCount)
        // isForeground is static: resume sets it and pause clears it, as checked below.
        assertTrue(HomeActivity.isForeground)

        val mine = HomeActivity.homeTabs().indexOfFirst { it.title == "我的" }
        bar.getTabAt(mine)!!.select()

        assertEquals(mine, HomeActivity.currentTab)
        // Pages are tagged "tab" plus their index; tab0 is the first page.
        val page = activity.supportFragmentManager.findFragmentByTag("tab$mine")
        assertTrue(page is ToolUserFragment && page.isVisible)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("tab0")!!.isHidden)

        controller.pause()
        assertFalse(HomeActivity.isForeground)
        controller.stop().destroy()
    }

    @Test
    fun aRecreatedHomeShowsOnePageAtATime() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val bar = controller.get().findViewById<TabLayout>(R.id.home_tabs)
        bar.getTabAt(HomeActivity.homeTabs().indexOfFirst { it.title == "我的" })!!.select()

        // After recreate, restored pages must not be added again, and only tab 0 is visible, not
        // the tab selected before.
        controller.recreate()
        val pages = controller.get().supportFragmentManager.fragments.filter { it.tag?.startsWith("tab") == true }
        // Each tag appears once, so no page was added over a restored one.
        assertEquals(pages.size, pages.map { it.tag }.distinct().size)
        assertEquals(listOf("tab0"), pages.filter { it.isVisible }.map { it.tag })
        controller.pause().stop().destroy()
    }
}
