package com.garrilix.common.utils

import java.math.RoundingMode

/**
 * Amounts as shown to the user: at most two decimals, trailing zeros dropped ("1.50" gives "1.5",
 * 2.0 gives "2"). The amount may be a number or numeric text; anything else gives "0".
 */
object MoneyFormatter {

    @JvmStatic
    fun format(money: Any?): String {
        val value = when (money) {
            is Number -> money.toString().toBigDecimalOrNull()
            is String -> money.trim().toBigDecimalOrNull()
            else -> null
        } ?: return "0"
        // toPlainString avoids exponent form: 100.00 stripped is 1E+2, shown as "100".
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}
