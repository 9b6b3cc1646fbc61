/*
 * On any result, even null, it dismisses the fragment's energyOverPopup if present, shows a
 * success toast and reruns the click for currentTask.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.utils.ToastUtils

internal class EnergyOverResultCallback(private val homeFragment: NewHomeStepFragment) : (TakeLivesBean.Result?) -> Unit {
    override fun invoke(it: TakeLivesBean.Result?) {
        homeFragment.energyOverPopup?.dismiss()
        ToastUtils.show("免费领能量成功！")
        homeFragment.callHandleTaskClick(homeFragment.currentTask)
    }
}
