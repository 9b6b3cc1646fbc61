/*
 * A callback object whose invocation does nothing.
 */
package com.garrilix.answer.mvvm.ui.fragment

private object PdRetainCallback : () -> Unit {
    override fun invoke() {

    }

}
