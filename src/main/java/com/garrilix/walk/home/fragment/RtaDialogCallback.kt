/*
 * Whatever the Boolean, passes callCheckBindThenRun a Runnable that reloads page data with
 * argument 2.
 */
package com.garrilix.walk.home.fragment

internal class RtaDialogCallback(private val homeFragment: NewHomeStepFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        homeFragment.callCheckBindThenRun(Runnable { homeFragment.callLoadPageData(2) })
    }
}
