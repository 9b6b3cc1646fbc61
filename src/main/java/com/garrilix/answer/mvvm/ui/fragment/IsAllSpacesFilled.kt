/*
 * Builds a suspend check that every grid marked isSpace holds its correct character.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean
import kotlinx.coroutines.CoroutineScope

/**
 * 所有空格都已填入正确的字时返回 true，没有空格时返回 false
 */
internal fun isAllSpacesFilled(grids: List<IdiomCharsBean.GridsBean>): suspend CoroutineScope.() -> Boolean = {
    val spaces = grids.filter { it.isSpace }
    if (spaces.isEmpty()) {
        false
    } else {
        // True only when each space's non-empty idiom equals its rightKey; for example, 3 spaces
        // with 2 matches gives false.
        spaces.size == spaces.filter { it.idiom.isNotEmpty() && it.idiom == it.rightKey }.size
    }
}
