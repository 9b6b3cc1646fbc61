/*
 * KeyAnswerAction calls this before a new key is written, so that a replaced character's key
 * returns to the key list.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

/**
 * 找出已选中且已填字的格子，恢复其对应的按键
 */
internal class MatchFirstGrid(private val fragment: AnswerIdiomThousandFragment) {

    /**
     * @return true 表示按键列表不为空且存在已选中并已填字的格子
     */
    fun run(): Boolean {
        val mutableList = arrayListOf<IdiomCharsBean.GridsBean>()
        val grids = fragment.gridList
        for (grid in grids) {
            if (grid.isSelect && !grid.idiom.isNullOrEmpty()) {
                mutableList.add(grid)
            }
        }
        //恢复第一个匹配格子对应的按键
        if (fragment.keyBeanList.isNotEmpty() && mutableList.isNotEmpty()) {
            for (index in fragment.keyBeanList) {
                // For example, a selected grid with id 5 frees the key whose id is 5.
                if (index.id == mutableList[0].id) {
                    index.hide = false
                    index.id = -1
                    index.autoClick = false
                    break
                }
            }
            return true
        }

        return false
    }
}
