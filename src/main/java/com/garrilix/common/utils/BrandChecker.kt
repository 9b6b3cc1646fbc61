package com.garrilix.common.utils

import android.os.Build

/** The phone's maker, from Build.BRAND and Build.MANUFACTURER (sub-brands count as their maker). */
object BrandChecker {

    private fun isAnyOf(vararg names: String): Boolean {
        // Both fields are lowercased and matched by substring. For example, a BRAND of "Redmi"
        // matches "redmi", and any name containing "360" counts for is360.
        val brand = Build.BRAND.orEmpty().lowercase()
        val maker = Build.MANUFACTURER.orEmpty().lowercase()
        return names.any { brand.contains(it) || maker.contains(it) }
    }

    fun isXiaomi() = isAnyOf("xiaomi", "redmi")

    fun isHuawei() = isAnyOf("huawei", "honor")

    fun isOppo() = isAnyOf("oppo", "realme", "oneplus")

    fun isVivo() = isAnyOf("vivo", "iqoo")

    fun isZte() = isAnyOf("zte", "nubia")

    fun isCoolpad() = isAnyOf("coolpad")

    fun is360() = isAnyOf("360", "qiku")
}
