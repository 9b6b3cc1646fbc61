/*
 * Reports whether every blank grid in gridListOf holds its rightKey. An empty list gives false,
 * while a list without blank grids gives true.
 */
package com.garrilix.answer.mvvm.ui.fragment

internal suspend fun AnswerIdiomThousandFragment.checkIdiomCompleteOne(): Boolean {
    if (gridListOf.isEmpty()) {
        return false
    }

    val listTemp = gridListOf.filter { it.isSpace }

    //检查两个集合中的数量是否一致，一致就表示答案都填写完毕
    val listTemp1 = gridListOf.filter {
        it.isSpace && it.idiom.isNotEmpty() && it.idiom == it.rightKey
    }

    return listTemp.size == listTemp1.size
}
