/*
 * A Gson model for a solar-term response: a jieqi list whose items carry the year, name, dates,
 * time, descriptive texts and a day difference, all of them nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SolarTermBean(
    @SerializedName("jieqi") val jieqi: List<SolarTerm>? = emptyList()
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; missing
     * keys keep these defaults, while explicit JSON nulls still give null.
     */
    data class SolarTerm(
        @SerializedName("pub_year") val pub_year: String?="",
        @SerializedName("name") val name: String?="",
        @SerializedName("pub_date") val pub_date: String?="",
        @SerializedName("pub_time") val pub_time: String?="",
        @SerializedName("pri_date") val pri_date: String?="",
        @SerializedName("des") val des: String?="",
        @SerializedName("youLai") val youLai: String?="",
        @SerializedName("xiSu") val xiSu: String?="",
        @SerializedName("heath") val heath: String?="",
        @SerializedName("diff_day") val diff_day: Int?=-1
    )
}
