/*
 * Puts a tapped key's text into the selected grid using two background jobs. MatchFirstGrid first
 * frees the key that a selected, filled grid held, then SelectFirstGridBean writes the new key.
 * Afterwards the touched grid and key are redrawn, the grid's idiom is updated and completion is
 * checked.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.common.bean.ccy.AnswerKeyBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 填充答案
 */
internal class KeyAnswerAction(
    private val fragment: AnswerIdiomThousandFragment,
    private val keyBean: AnswerKeyBean,
    private val keyAdapter: AnswerIdiomKeyAdapter,
    private val position: Int
) {
    @SuppressLint("NotifyDataSetChanged")
    suspend fun run(scope: CoroutineScope) {
        // Both jobs read and change the shared lists, so the key's text goes into the grid only
        // after the grid's old key has been given back.
        val matchJob = scope.async(ioDispatcher()) {
            val matchFirstGrid = MatchFirstGrid(fragment)
            matchFirstGrid.run()
        }
        val selectedFirstGridJob = scope.async(ioDispatcher()) {
            matchJob.await()
            val selectFirstGridBean = SelectFirstGridBean(fragment, keyBean)
            selectFirstGridBean.run()
        }
        // The key list is redrawn only when a key may have been freed, and post queues the redraw
        // on the view.
        if (matchJob.await()) {
            fragment.mDatabind.recyclerOne.post {
                keyAdapter.notifyDataSetChanged()
            }
        }
        //选中的格子填入按键文字后刷新
        selectedFirstGridJob.await()?.let {
            fragment.idiomAdapter.notifyItemChanged(it.id)
            fragment.mDatabind.recyclerOne.post {
                keyAdapter.notifyItemChanged(position)
            }
            fragment.updateGridIdiom(it)
            fragment.checkIdiomComplete()
        }
        // Set even when no grid was selected.
        fragment.canSelectKey = true
    }
}
