package unnamed

/**
 * Takes seconds. For example, 90061 gives "1天01时01分01秒". Hours, minutes and seconds are
 * zero-padded to two digits, but days are not.
 */
fun formatDuration(date: Long): String {
    // 计算天数
    val tian = date / (24 * 60 * 60)
    val tiandate = if (tian > 0) "${tian}天" else "0天"

    // 计算剩余秒数中的小时数
    val shi = (date % (24 * 60 * 60)) / (60 * 60)
    val shidate = if (shi >= 10) "${shi}时" else "0${shi}时"

    // 计算剩余秒数中的分钟数
    val fen = ((date % (24 * 60 * 60)) % (60 * 60)) / 60
    val fendate = if (fen >= 10) "${fen}分" else "0${fen}分"

    // 计算剩余秒数中的秒数
    val miao = ((date % (24 * 60 * 60)) % (60 * 60)) % 60
    val miaodate = if (miao >= 10) "${miao}秒" else "0${miao}秒"

    return "$tiandate$shidate$fendate$miaodate"
}

/** The callers' form: `DurationFormatter.format(seconds)`, for Int or Long seconds (null gives 0). */
object DurationFormatter {
    fun format(seconds: Number?): String = formatDuration(seconds?.toLong() ?: 0L)
}
