/*
 * Builds a three-page screen of SolarTermListFragment lists under custom-styled tabs. The pages go
 * into the pager, and a selection listener restyles each tab's ShapeTextView as it gains or loses
 * selection. TabLayoutMediator then creates the tabs: it inflates the custom view, sets its title
 * by position and gives it the initial selected or unselected style. The listener is registered
 * before attach, and both paths must commit the shape drawable for a new solid colour to show.
 */
package com.garrilix.lqcd.ui.fragment

import android.graphics.Color
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.FragmentCalendarSolarTermBinding
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupFragments
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class CalendarSolarTermFragment :
    BaseDbFragment<WeatherCalendarViewModel, FragmentCalendarSolarTermBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = SolarTermClickHandler()
        mDatabind.viewModel = mViewModel
        activity?.let {
            StatusBarHelper.setTranslucent(it)
            StatusBarHelper.setDarkStatusBar(it)
            TopInsetHelper.applyTopInset(mDatabind.translucentLayout, StatusBarHelper.getStatusBarHeight(it))
            mDatabind.translucentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        // Page order fixes the tab mapping: position 0 holds newInstance(1) under 节日, position 1
        // holds newInstance(0) under 节气, and position 2 holds newInstance(2) under 节假.
        val fragments = arrayListOf(
            SolarTermListFragment.newInstance(1),
            SolarTermListFragment.newInstance(0),
            SolarTermListFragment.newInstance(2),
        )

        // Must have one entry per page, since the mediator indexes it by position.
        val tabTitles = arrayOf("节日", "节气", "节假")

        mDatabind.pager.setupFragments(mActivity, ArrayList(fragments))
        // With three pages the limit is 2, so every page stays created while off screen.
        mDatabind.pager.offscreenPageLimit = fragments.size - 1
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs without the custom view, or without that id inside it, are left unstyled.
                val view = tab?.customView?.findViewById<ShapeTextView>(R.id.item_solar_tab_tv)
                view?.let {
                    view.isSelected = true
                    view.shapeDrawableBuilder?.setSolidColor(android.graphics.Color.parseColor("#E44F33"))
                    view.shapeDrawableBuilder?.commit()
                    view.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView?.findViewById<ShapeTextView>(R.id.item_solar_tab_tv)
                view?.let {
                    view.isSelected = false
                    view.shapeDrawableBuilder?.setSolidColor(android.graphics.Color.parseColor("#F1F5F8"))
                    view.shapeDrawableBuilder?.commit()
                    view.setTextColor(Color.parseColor("#2B2B2B"))

                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // autoRefresh makes the mediator rebuild the tabs and rerun this block when the adapter's
        // data changes; smoothScroll animates the pager on tab clicks.
        TabLayoutMediator(
            mDatabind.tabLayout,
            mDatabind.pager,
            true, // autoRefresh
            true  // smoothScroll
        ) { tab, position ->
            tab.setCustomView(R.layout.item_solar_tab_layout)
            val view = tab.customView?.findViewById<ShapeTextView>(R.id.item_solar_tab_tv)
            // Only position 0 starts in the selected style, matching the pager's first page; the
            // listener handles every later change.
            if (position == 0) {
                view?.isSelected = true
                view?.shapeDrawableBuilder?.setSolidColor(android.graphics.Color.parseColor("#E44F33"))
                view?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                view?.isSelected = false
                view?.shapeDrawableBuilder?.setSolidColor(android.graphics.Color.parseColor("#F1F5F8"))
                view?.setTextColor(Color.parseColor("#2B2B2B"))
            }
            // As in the listener, commit applies the solid colour to the drawable.
            view?.shapeDrawableBuilder?.commit()
            view?.let {
                it.text = tabTitles[position]
            }
        }.attach()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_calendar_solar_term
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound as clickHandler; finishing the activity closes the whole screen, not just this
     * fragment.
     */
    inner class SolarTermClickHandler {
        fun onBackClick() {
            activity?.finish()
        }
    }
}
