/*
 * Models a Gson-parsed response whose jiejia array becomes a list of VacationBean entries. Each
 * entry holds one date's calendar and holiday text fields plus an integer diff_day. Both classes
 * override the data-class toString so that it prints the JSON key names instead of the property
 * names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and a missing jiejia key
 * leaves an empty list, while an explicit JSON null still yields null.
 */
data class VacationResponse(
    @SerializedName("jiejia") val vacations: List<VacationBean>? = emptyList(), // 列表
) {
    /**
     * Labels the output Result and shows jiejia rather than the property name vacations.
     */
    override fun toString(): String = "Result(jiejia=$vacations)"

    /**
     * Every field is nullable with an empty-string or zero default, so callers must handle null as
     * well as the default.
     */
    data class VacationBean(
        @SerializedName("id") val id: String? = "", // id
        @SerializedName("animalsYear") val animalsYear: String? = "", // animalsYear
        @SerializedName("weekday") val weekday: String? = "", // weekday
        @SerializedName("lunarYear") val lunarYear: String? = "", // lunarYear
        @SerializedName("lunar") val lunar: String? = "", // lunar
        @SerializedName("year_month") val yearMonth: String? = "", // year_month
        @SerializedName("date_t") val dateT: String? = "", // date_t
        @SerializedName("suit") val suit: String? = "", // suit
        @SerializedName("avoid") val avoid: String? = "", // avoid
        @SerializedName("holiday") val holiday: String? = "", // holiday
        @SerializedName("desc") val desc: String? = "", // desc
        @SerializedName("add_time") val addTime: String? = "", // add_time
        @SerializedName("status_desc") val statusDesc: String? = "", // status_desc
        @SerializedName("desc_jie") val descJie: String? = "", // desc_jie
        @SerializedName("diff_day") val diffDay: Int? = 0, // diff_day
        @SerializedName("desc_new") val descNew: String? = "" // desc_new
    ) {
        /**
         * Prints snake_case names such as year_month and date_t for yearMonth and dateT, matching
         * the serialized keys.
         */
        override fun toString(): String =
            "VacationBean(id=$id, animalsYear=$animalsYear, weekday=$weekday, lunarYear=$lunarYear" +
                ", lunar=$lunar, year_month=$yearMonth, date_t=$dateT, suit=$suit, avoid=$avoid" +
                ", holiday=$holiday, desc=$desc, add_time=$addTime, status_desc=$statusDesc, desc_jie=" +
                "$descJie, diff_day=$diffDay, desc_new=$descNew)"
    }
}
