package com.garrilix.common.bean.qcjb

/**
 * Where a banner ad sits: in a dialog or not, the module name reported with it, and the ad id.
 */
data class BottomADParam(
    val isDialog: Boolean,
    val module_type: String,
    val did: String
)
