/*
 * Sets up a ViewPager2 as a non-swipeable sequence of question pages, one ToolEvaluateListFragment
 * per Timu, and returns the pager for chaining. Each page receives its question as JSON along with
 * fixed column and type arguments.
 */
package com.garrilix.lqcd.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.utils.JsonUtils
import com.garrilix.lqcd.ui.fragment.ToolEvaluateListFragment

fun ViewPager2.setupTimuPager(
    fragment: FragmentActivity,
    timuList: List<ToolEvaluateTiMuModel.Timu>
): ViewPager2 {
    // 1. 不允许左右滑动
    isUserInputEnabled = false

    // 2. 设置预加载页数
    offscreenPageLimit = timuList.size

    // 3. 设置适配器
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = timuList.size

        // Each page gets its own Timu, serialized by JsonUtils under "data", with column 1 and
        // type 0 on every page.
        override fun createFragment(position: Int): Fragment {
            return ToolEvaluateListFragment().apply {
                arguments = Bundle().apply {
                    putInt("column", 1)
                    putInt("type", 0)
                    putString("data", JsonUtils.toJson(timuList[position]))
                }
            }
        }
    }

    return this
}
