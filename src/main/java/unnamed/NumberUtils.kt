package unnamed

/**
 * Text is trimmed first, so " 7 " gives 7 and "-3" gives -3.
 */
object NumberUtils {

    /** The text as an int; empty, null or non-numeric text (e.g. "12.5") gives 0. */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}

/**
 * Indexed by digit value 0..9; 10..19 drop the leading 一, so 15 gives "十五".
 */
private val CHINESE_DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

/**
 * The number in Chinese numerals for 0..99, e.g. 5 gives "五", 10 "十", 12 "十二", 21 "二十一";
 * other numbers keep Arabic digits.
 */
fun Int.toChinese(): String = when (this) {
    in 0..9 -> CHINESE_DIGITS[this]
    in 10..99 -> (if (this >= 20) CHINESE_DIGITS[this / 10] else "") + "十" +
            (if (this % 10 != 0) CHINESE_DIGITS[this % 10] else "")
    else -> toString()
}
