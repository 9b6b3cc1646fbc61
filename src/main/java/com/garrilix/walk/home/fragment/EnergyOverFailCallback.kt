/*
 * Failure callback that accepts a RequestFailModel and does nothing with it.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel

internal object EnergyOverFailCallback : (RequestFailModel) -> Unit {
    override fun invoke(it: RequestFailModel) {}
}
