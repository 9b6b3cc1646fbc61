/*
 * Gives the key placed in the given grid back to the key list, then redraws all keys.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.bean.ccy.IdiomCharsBean
import kotlinx.coroutines.withContext

internal class GridRefreshAction(
    private val fragment: AnswerIdiomThousandFragment,
    private val gridBean: IdiomCharsBean.GridsBean
) {

    suspend fun run() {
        withContext(ioDispatcher()) {
            val resetAction = KeyResetAction(fragment, gridBean)
            resetAction.run()
        }
        // Runs only after withContext resumes, so the redraw sees the reset key.
        fragment.keyAdapter.notifyDataSetChanged()
    }
}
