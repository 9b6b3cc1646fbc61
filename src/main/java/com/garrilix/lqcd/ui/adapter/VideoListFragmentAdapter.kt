package com.garrilix.lqcd.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a video list, one fragment per item made by [factory] (its position and item). Items
 * get fresh ids when the list is replaced, so a refresh rebuilds the pages instead of keeping
 * fragments of the old items.
 */
class VideoListFragmentAdapter<T>(
    fragment: Fragment,
    private val factory: (index: Int, item: T) -> Fragment
) : FragmentStateAdapter(fragment) {

    private val items = ArrayList<T>()
    private val ids = ArrayList<Long>()
    private var nextId = 0L

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = factory(position, items[position])

    override fun getItemId(position: Int): Long = ids[position]

    /**
     * Lets the adapter drop fragments whose ids setData cleared. For example, ids 0–9 replaced by
     * 10–19 are all rebuilt.
     */
    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)

    /** Replaces the items. */
    fun setData(list: List<T>) {
        items.clear()
        ids.clear()
        addItems(list)
        notifyDataSetChanged()
    }

    /** Appends the items after the present ones. */
    fun addData(list: List<T>) {
        // Returning early avoids notifying an insert of zero items.
        if (list.isEmpty()) return
        val start = items.size
        addItems(list)
        notifyItemRangeInserted(start, list.size)
    }

    private fun addItems(list: List<T>) {
        for (item in list) {
            items.add(item)
            // nextId is never reset, so an id is never reused across setData calls.
            ids.add(nextId++)
        }
    }
}
