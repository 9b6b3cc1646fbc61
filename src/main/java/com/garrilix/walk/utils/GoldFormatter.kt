package com.garrilix.walk.utils

import java.math.BigDecimal

/**
 * Gold counts as shown on the home page: a whole number, "1.2万" from ten thousand up; empty for
 * a missing or unreadable value.
 */
object GoldFormatter {

    @JvmStatic
    fun format(value: Any?): String {
        val n = value?.toString()?.trim()?.toBigDecimalOrNull() ?: return ""
        if (n >= BigDecimal(10000)) {
            return n.divide(BigDecimal(10000)).setScale(1, java.math.RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万"
        }
        return n.setScale(0, java.math.RoundingMode.DOWN).toPlainString()
    }
}
