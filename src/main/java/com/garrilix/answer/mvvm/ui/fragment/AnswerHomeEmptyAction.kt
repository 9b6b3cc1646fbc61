/*
 * A function object that takes no arguments and does nothing, for use wherever a () -> Unit is
 * required but no action is wanted.
 */
package com.garrilix.answer.mvvm.ui.fragment

/**
 * 空操作 Action
 */
internal object AnswerHomeEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
