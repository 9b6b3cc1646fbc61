package com.garrilix.common.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    /** Parses into a generic type such as a TypeToken's; null or empty text gives null. */
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * A list of strings from either a JSON array text or a value that serialises to one; anything
     * else gives an empty list.
     */
    fun toStringList(value: Any?): List<String> {
        if (value == null) return emptyList()
        // A string is taken as JSON text as it stands; any other value is serialised first, so a
        // List or an array round-trips into strings.
        val json = value as? String ?: gson.toJson(value)
        return try {
            // Gson gives null for empty text, hence the fallback; text that is not a JSON array of
            // strings throws and also gives an empty list.
            gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: JsonParseException) {
            emptyList()
        }
    }
}
