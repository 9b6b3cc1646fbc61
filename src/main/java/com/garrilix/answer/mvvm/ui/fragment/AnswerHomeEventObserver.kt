/*
 * Passes each EventMessage's type, id and data on to the fragment's view model. Events are ignored
 * once the fragment reports itself invalid.
 */
package com.garrilix.answer.mvvm.ui.fragment

import com.garrilix.common.event.EventMessage

/**
 * 事件监听器 - 转交 ViewModel 处理
 */
internal class AnswerHomeEventObserver(
    private val fragment: AnswerHomeFragment
) : (EventMessage) -> Unit {

    override fun invoke(itT: EventMessage) {
        // The check runs before mViewModel is used, so nothing is forwarded after the fragment
        // becomes invalid.
        if (fragment.isFragmentInvalid()) return
        fragment.mViewModel.handleEvent(itT.type, itT.id, itT.data)
    }
}
