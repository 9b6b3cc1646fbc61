/*
 * Writes the key's answer_str into the first selected grid, hides the key and returns that grid,
 * or null if none is selected.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.IdiomCharsBean

internal class SelectFirstGridBean(
    private val fragment: AnswerIdiomThousandFragment,
    private val keyBean: AnswerKeyBean
) {
    fun run(): IdiomCharsBean.GridsBean? {
        var selectId: IdiomCharsBean.GridsBean? = null
        for (item in fragment.gridList) {
            if (item.isSelect) {
                item.idiom = keyBean.answer_str
                keyBean.hide = true
                // The key keeps the grid's id so that MatchFirstGrid and KeyResetAction can find
                // and free it later.
                keyBean.id = item.id
                selectId = item
                break
            }
        }
        return selectId
    }
}
