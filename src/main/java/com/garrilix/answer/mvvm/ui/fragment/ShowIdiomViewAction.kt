/*
 * Builds the board. It makes sure gridList has slots, places each idiom's grid beans into it by
 * id, and selects the first blank grid, passing that grid's right answer to the fragment.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

internal class ShowIdiomViewAction(private val fragment: AnswerIdiomThousandFragment) {

    //填充对应的格子有哪些答案
    fun run() {
        val gridIterator = fragment.gridList.listIterator()
        if (gridIterator.hasNext().not()) {
            // An empty list gets 81 placeholder beans with id -1, so that indexing by grid id
            // below has slots.
            for (index in 0 until 81) {
                val gridBean = IdiomCharsBean.GridsBean(-1)
                gridIterator.add(gridBean)
            }
        } else {
            fragment.gridList.forEach {
                it.resetBean()
            }
        }

        for (idiomCell in fragment.idiomCharsList!!) {
            val chars = idiomCell.chars
            val grids = idiomCell.grids
            // Idioms whose grids or chars are missing, or differ in length, are skipped.
            if (grids.isNullOrEmpty() || chars.isNullOrEmpty() || grids.size != chars.size) {
                continue
            }
            for (index in grids.indices) {
                val gridBean = grids[index]
                gridBean.idiom = if (gridBean.isSpace) "" else chars[index]
                if (gridBean.isSpace) {
                    gridBean.rightKey = chars[index]
                    idiomCell.hasSpace = true
                }
                fragment.gridList[gridBean.id] = gridBean
            }

        }

        // If there is no blank grid, nothing is selected.
        val firstSpaceGrid = fragment.gridList.firstOrNull { it.isSpace } ?: return
        firstSpaceGrid.let {
            it.isSelect = true
            fragment.setAnswerIdiom(it.rightKey)
        }

    }


}
