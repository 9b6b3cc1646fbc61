/*
 * Choice 1 calls requestRandomTx("3") with a RandomTxResultCallback. Any other value posts
 * callShowHomeGuide after 500 ms, which is skipped when the view is null.
 */
package com.garrilix.walk.home.fragment

internal class RandomTxDialogCallback(private val homeFragment: NewHomeStepFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 1) {
            homeFragment.homePresenter?.requestRandomTx("3", RandomTxResultCallback(homeFragment))
        } else {
            homeFragment.view?.postDelayed({ homeFragment.callShowHomeGuide() }, 500L)
        }
    }
}
