package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppConfig

/**
 * Small values kept between runs, in one SharedPreferences file. A key read with the wrong type
 * gives the default instead of failing.
 */
object SpCache {

    private const val FILE_NAME = "sp_cache"

    /**
     * Looked up on each access, so AppConfig.appContext must be set before the first read or
     * write.
     */
    private val sp: SharedPreferences
        get() = AppConfig.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmOverloads
    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        try { sp.getBoolean(key, defValue) } catch (e: ClassCastException) { defValue }

    @JvmOverloads
    fun getInt(key: String, defValue: Int = 0): Int =
        try { sp.getInt(key, defValue) } catch (e: ClassCastException) { defValue }

    @JvmOverloads
    fun getLong(key: String, defValue: Long = 0L): Long =
        try { sp.getLong(key, defValue) } catch (e: ClassCastException) { defValue }

    @JvmOverloads
    fun getString(key: String, defValue: String = ""): String =
        try { sp.getString(key, defValue) ?: defValue } catch (e: ClassCastException) { defValue }

    fun putBoolean(key: String, value: Boolean) {
        // apply writes to disk in the background, but the new value is readable at once.
        sp.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    /** SharedPreferences has no double, so the value is kept as its text. */
    fun putDouble(key: String, value: Double) {
        putString(key, value.toString())
    }

    /** Stores the value under the type it has, so the matching getX reads it back. */
    fun put(key: String, value: Any) {
        // Float, Short and other types fall to the string branch, so read them with getString.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            else -> putString(key, value.toString())
        }
    }
}
