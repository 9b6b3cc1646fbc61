package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The festivals of the year (TianQi/xsjieri), in date order. Gson maps the JSON key "jieri" to
 * list; read each field as nullable, since an explicit JSON null overrides the defaults.
 */
data class DayFestivalBean(
    @SerializedName("jieri") val list: List<Holiday>? = emptyList()
) {
    /**
     * One festival: its place in the year (sort), name, date written in pattern, lunar date (text
     * and day of the lunar month) and the days from today to it (negative once it has passed).
     */
    data class Holiday(
        @SerializedName("sort") val sort: Int? = -1,
        @SerializedName("name") val name: String? = "",
        @SerializedName("date") val date: String? = "",
        @SerializedName("pattern") val pattern: String? = "yyyy-MM-dd",
        @SerializedName("lunar") val lunar: String? = "",
        @SerializedName("lunar_day") val lunarDay: Int? = -1,
        @SerializedName("diff_day") val howManyDays: Int? = -1
    )
}
