/*
 * Supplies one CalendarListFragment per entry of items, passing the entry as CALENDAR_DATE and its
 * position as CALENDAR_INDEX; the page count equals the list size.
 */
package com.garrilix.lqcd.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrilix.lqcd.ui.fragment.CalendarListFragment

class CalendarViewPagerAdapter(
    val items: List<String>,
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    /**
     * A new fragment is built on each request; FragmentStateAdapter restores saved state for the
     * pages it recreates.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = CalendarListFragment()
        fragment.arguments = Bundle().apply {
            putString("CALENDAR_DATE", items[position])
            putInt("CALENDAR_INDEX", position)
        }
        return fragment
    }

    override fun getItemCount(): Int = items.size

}
