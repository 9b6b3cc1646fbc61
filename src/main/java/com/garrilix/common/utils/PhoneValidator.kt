package com.garrilix.common.utils

object PhoneValidator {

    private val PHONE = Regex("^1[3-9]\\d{9}$")
    private val ID_CARD_18 = Regex("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$")
    private val ID_CARD_15 = Regex("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$")
    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    fun isValidPhone(phone: String): Boolean = PHONE.matches(phone.trim())

    /** A mainland resident ID number: 18 characters with a matching check digit, or the old 15 digits. */
    fun isIdCard(idCard: String): Boolean {
        val id = idCard.trim()
        // A 15-digit number has no check digit, so a date-shaped match is enough.
        if (ID_CARD_15.matches(id)) return true
        if (!ID_CARD_18.matches(id)) return false
        // The regex has already made the first 17 characters digits, so each gives 0 to 9 times
        // its weight.
        val sum = (0 until 17).sumOf { (id[it] - '0') * WEIGHTS[it] }
        // The check character sits in CHECK_CODES at sum % 11; a lowercase x passes as X.
        return CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }
}
