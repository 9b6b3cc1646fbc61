/*
 * Frees the first key whose id matches the grid's id, so that key shows again and is placed
 * nowhere.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean

internal class KeyResetAction(
    private val fragment: AnswerIdiomThousandFragment,
    private val gridBean: IdiomCharsBean.GridsBean
) {
    fun run(){
        val keyIterator = fragment.keyBeanList.listIterator()
        while (keyIterator.hasNext()) {
            val keyBean = keyIterator.next()
            if (keyBean.id == gridBean.id) {
                keyBean.hide = false
                // The id -1 marks a key as placed in no grid, and only the first match is changed.
                keyBean.id = -1
                keyBean.autoClick = false
                break
            }
        }
    }
}
