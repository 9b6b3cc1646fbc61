/*
 * Calls callOpenAtmWithdraw(true) on both success and failure, so the next step opens whatever the
 * request outcome.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.BaseRequestModel
import unnamed.Callback2

class RandomTxResultCallback(private val homeFragment: NewHomeStepFragment) : Callback2<BaseRequestModel> {

    override fun onFailure(msg: String?, code: Int) {
        homeFragment.callOpenAtmWithdraw(true)
    }

    override fun onSuccess(model: BaseRequestModel?, msg: Int) {
        homeFragment.callOpenAtmWithdraw(true)
    }
}
