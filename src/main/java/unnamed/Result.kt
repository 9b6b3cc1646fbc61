/*
 * Gson models for a calendar response. CalendarResult holds a list of CalendarDay entries, a
 * holiday list and two string settings, and each day nests a MoreDetail block of extra fields.
 * SerializedName maps each JSON key to its property. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor and missing keys keep those defaults. An
 * explicit JSON null still yields null, which is why the types are nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * holidayList is typed List<Any>, so Gson fills it with generic parsed values such as maps, lists,
 * strings and numbers, not typed objects.
 */
data class CalendarResult(

    @SerializedName("rili_list")
    val beanList: List<CalendarDay>? = emptyList(),

    @SerializedName("jia_qi")
    val holidayList: List<Any>? = emptyList(),

    @SerializedName("jie_suo_ad_type")
    val jie_suo_ad_type: String? = "",

    @SerializedName("jie_suo_ad_rate")
    val jie_suo_ad_rate: String? = ""
) {

    /**
     * weekday has no SerializedName and is a var, so Gson reads it from a key named weekday if one
     * is present and otherwise leaves it at 0 for code to set; workDay reads the dayType key.
     */
    data class CalendarDay(

        //公历
        @SerializedName("date")
        val date: String? = "",

        //星期
        var weekday: Int = 0,

        //工作日
        @SerializedName("dayType")
        val workDay: String? = "",

        //日历详情
        //农历
        @SerializedName("lunar")
        val lunar: String? = "",

        @SerializedName("lunarYear")
        val lunarYear: String? = "",

        @SerializedName("ganzhiYear")
        val ganzhiYear: String? = "",

        @SerializedName("ganzhiMonth")
        val ganzhiMonth: String? = "",

        @SerializedName("ganzhiDay")
        val ganzhiDay: String? = "",

        @SerializedName("festival")
        val festival: List<String>? = emptyList(),

        @SerializedName("fitting")
        val fitting: String? = "",

        @SerializedName("taboo")
        val taboo: String? = "",

        @SerializedName("solarTerm")
        val solarTerm: String? = "",

        @SerializedName("stDays")
        val stDays: String? = "",

        @SerializedName("nextSt")
        val nextSt: String? = "",

        @SerializedName("nextstDays")
        val nextstDays: String? = "",

        @SerializedName("moreDetail")
        val moreDetail: MoreDetail? = MoreDetail(),

        ) {

        /**
         * Each field is a nullable string that defaults to empty, and moreDetail defaults to a
         * fresh instance, so a missing block gives empty values rather than null.
         */
        data class MoreDetail(

            @SerializedName("zodiac")

            val zodiac: String? = "",

            @SerializedName("constellation")
            val constellation: String? = "",

            @SerializedName("pzTaboo")
            val pzTaboo: String? = "",

            @SerializedName("foetus")
            val foetus: String? = "",

            @SerializedName("elementYear")
            val elementYear: String? = "",

            @SerializedName("elementMonth")
            val elementMonth: String? = "",

            @SerializedName("star")
            val star: String? = "",

            @SerializedName("elementDay")
            val elementDay: String? = "",

            @SerializedName("chong")
            val chong: String? = "",

            @SerializedName("sha")
            val sha: String? = "",

            @SerializedName("obsidian")
            val obsidian: String? = "",

            @SerializedName("twelveGods")
            val twelveGods: String? = "",
        )
    }

}
