package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.BrandChecker
import com.garrilix.lqcd.ui.fragment.ToolBaiDuChargeMapFragment
import com.garrilix.lqcd.ui.fragment.ToolHuaweiMainChargeFragment
import com.garrilix.lqcd.ui.fragment.ToolMainChargeFragment
import com.garrilix.lqcd.ui.fragment.ToolHuaWeiTestListFragment
import com.garrilix.lqcd.ui.fragment.ToolTestListFragment
import com.garrilix.lqcd.ui.fragment.ToolUserFragment
import com.garrilix.lqcd.ui.fragment.WeatherCalendarFragment
import com.garrilix.lqcd.ui.fragment.WeatherHuaWeiCalendarFragment
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.NewDrawVideoFragment
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DpRedRewardListener

/**
 * The home screen: a bottom bar of tabs over the app's main pages. Each page is created when its
 * tab is first chosen and is then shown and hidden, so it keeps its state.
 */
class HomeActivity : AppCompatActivity(), DpRedRewardListener {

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
        EventBus.getDefault().register(this)
    }

    /** A page's request to switch: the video page is tab 1, the idiom challenge tab 2. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPage(event: HomeViewPageEvent) {
        val index = if (event.page == HomeViewPageEvent.HOME_VIDEO_PAGE) 1 else 2
        findViewById<TabLayout>(R.id.home_tabs).getTabAt(index)?.select()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Shows the page of tab [index], creating it the first time. */
    fun select(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.indices.forEach { i -> supportFragmentManager.findFragmentByTag("tab$i")?.let { pages[i] = it } }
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

        /** The app's main pages, in bar order; on a Huawei device the Huawei variants take their twins' places. */
        fun homeTabs(): List<Tab> {
            val huawei = BrandChecker.isHuawei()
            return listOf(
                Tab("走路") { NewHomeStepFragment.create() },
                Tab("视频") { NewDrawVideoFragment() },
                Tab("闯关") { AnswerHomeFragment() },
                Tab("充电") { if (huawei) ToolHuaweiMainChargeFragment() else ToolMainChargeFragment() },
                Tab("万年历") { if (huawei) WeatherHuaWeiCalendarFragment() else WeatherCalendarFragment() },
                Tab("测评") { if (huawei) ToolHuaWeiTestListFragment() else ToolTestListFragment() },
                Tab("充电桩") { ToolBaiDuChargeMapFragment() },
                Tab("我的") { ToolUserFragment() },
            )
        }
    }
}
