package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.walk.R
import com.google.android.material.tabs.TabLayout

/**
 * The home screen: a bottom bar of tabs over the app's main pages. Each page is created when its
 * tab is first chosen and is then shown and hidden, so it keeps its state.
 */
class HomeActivity : AppCompatActivity() {

    /** A tab: its title and how to make its page. */
    class Tab(val title: String, val page: () -> Fragment)

    private lateinit var tabs: List<Tab>
    private val pages = HashMap<Int, Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        tabs = homeTabs()
        val bar = findViewById<TabLayout>(R.id.home_tabs)
        tabs.forEach { bar.addTab(bar.newTab().setText(it.title)) }
        bar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = select(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (tabs.isNotEmpty()) select(0)
    }

    /** Shows the page of tab [index], creating it the first time. */
    fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.values.forEach { transaction.hide(it) }
        val page = pages[index]
        if (page == null) {
            tabs[index].page().also {
                pages[index] = it
                transaction.add(R.id.home_container, it, "tab$index")
            }
        } else {
            transaction.show(page)
        }
        transaction.commitNow()
        currentTab = index
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    companion object {
        /** The selected tab; the step page is tab 0. */
        @JvmField
        var currentTab = 0

        /** Which home dialog is up (0: none); set by the step page. */
        @JvmField
        var dialogState = 0

        @JvmField
        var isForeground = false

        @JvmField
        var refreshCount = 0

        /** The app's main pages, in bar order, as far as they are in the build. */
        fun homeTabs(): List<Tab> = listOf()
    }
}
