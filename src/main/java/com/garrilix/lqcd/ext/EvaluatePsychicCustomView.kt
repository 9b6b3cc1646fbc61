/*
 * Builds the psychological-test pager with swiping disabled and all pages kept alive. Each
 * position gets a fragment class and layout chosen by its index rather than by the question's
 * content. Pages read their Timu from a JSON string stored under "data".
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
import com.garrilix.lqcd.ui.fragment.ToolEvaluatePsychicSeekbarFragment

/**
 * 为心理测评题目设置 ViewPager2，按题目位置选择对应的 Fragment
 */
fun ViewPager2.setupPsychicTimuPager(
    fragment: FragmentActivity,
    timuList: List<ToolEvaluateTiMuModel.Timu>
): ViewPager2 {
    // 1. 不允许左右滑动
    isUserInputEnabled = false

    // 2. 设置预加载页数
    offscreenPageLimit = timuList.size

    // 3. 设置适配器
    adapter = object : FragmentStateAdapter(fragment) {
        // The page count follows the list size, so a list with fewer than three items never shows
        // the seekbar page.
        override fun getItemCount(): Int = timuList.size

        override fun createFragment(position: Int): Fragment {
            // The layout is fixed per index: positions 0, 3 and 4 use a one-column list, 1 uses a
            // two-column list, and 2 uses the seekbar fragment. For a six-item list, position 5
            // falls to else and gets a list fragment with no arguments.
            return when (position) {
                0, 3, 4 -> {
                    ToolEvaluateListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("column", 1)    // 单列
                            putInt("type", 1)
                            putString("data", JsonUtils.toJson(timuList[position]))
                        }
                    }
                }
                1 -> {
                    ToolEvaluateListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("column", 2)   // 两列
                            putInt("type", 1)
                            putString("data", JsonUtils.toJson(timuList[position]))
                        }
                    }
                }
                // The seekbar page receives only the JSON, with no column or type values.
                2 -> {
                    ToolEvaluatePsychicSeekbarFragment().apply {
                        arguments = Bundle().apply {
                            putString("data", JsonUtils.toJson(timuList[position]))
                        }
                    }
                }
                else -> ToolEvaluateListFragment()
            }
        }
    }

    return this
}
