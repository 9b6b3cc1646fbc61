/*
 * Walks idiomCharsList in order, counting finished idioms in completedIdiomCount and checking
 * unfinished ones with filterEnd on the IO dispatcher. When an idiom turns complete, its grids in
 * gridListOf are flagged complete; otherwise checkIdiomCompleteIsError decides whether to go on.
 * In both cases the selection then moves to the first empty blank grid and a step callback runs on
 * Main. checkIdiomCompleteStep3 runs on Main once the loop ends.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun AnswerIdiomThousandFragment.checkIdiomCompleteBlock() {
    // Returning here also skips checkIdiomCompleteStep3.
    if (idiomCharsList.isNullOrEmpty()) {
        return
    }

    coroutineScope {
        for (bean in idiomCharsList!!) {
            // An idiom already marked complete is counted again without calling filterEnd.
            if (bean.isComplete) {
                completedIdiomCount++
                continue
            }

            val grids = bean.grids
            // Each result is awaited before the next idiom, so idioms are checked one at a time.
            val jobBool = async(Dispatchers.IO) {
                filterEnd(grids)
            }
            bean.isComplete = jobBool.await()

            if (bean.isComplete) {
                completedIdiomCount++
                if (gridListOf.isNotEmpty()) {
                    // Grids are matched by id. Each match gets showAnim turned off and its id
                    // added to completedGridIds.
                    for (gridBean in gridListOf) {
                        for (completedBean in grids) {
                            if (completedBean.id == gridBean.id) {
                                gridBean.isComplete = true
                                gridBean.showAnim = false
                                completedGridIds.add(gridBean.id)
                            }
                        }
                    }

                    // Moves the selection to the first empty blank grid and makes its right key
                    // the expected answer; all other grids are deselected.
                    for (gridBean in gridListOf) {
                        gridBean.isSelect = false
                    }
                    for (gridBean in gridListOf) {
                        // Only blank grids with no text qualify. If none is left, no grid stays
                        // selected and answerIdiom keeps its previous value.
                        if (gridBean.isSpace && TextUtils.isEmpty(gridBean.idiom)) {
                            gridBean.isSelect = true
                            answerIdiom = gridBean.rightKey
                            break
                        }
                    }

                    withContext(Dispatchers.Main) {
                        checkIdiomCompleteStep1()
                    }
                }
            } else {
                if (gridListOf.isNotEmpty()) {
                    // If an error is reported, this idiom leaves the grids and selection
                    // unchanged.
                    var isError = async(Dispatchers.IO) {
                        checkIdiomCompleteIsError()
                    }.await()
                    if (!isError) {
                        for (gridBean in gridListOf) {
                            gridBean.isSelect = false
                        }

                        for (gridBean in gridListOf) {
                            if (gridBean.isSpace && TextUtils.isEmpty(gridBean.idiom)) {
                                gridBean.isSelect = true
                                answerIdiom = gridBean.rightKey
                                break
                            }
                        }

                        withContext(Dispatchers.Main) {
                            checkIdiomCompleteStep2()
                        }
                    }
                }
            }
        }

        // This runs after every idiom, whatever each outcome was.
        withContext(Dispatchers.Main) {
            checkIdiomCompleteStep3()
        }
    }
}
