package com.garrilix.common.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.garrilix.common.R
import com.google.gson.Gson
import com.zzxy.httplibrary.QdResponse
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiService
import unnamed.UserManager
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The one place that builds OkHttp and Retrofit for ApiService. Request classes take the service
 * and the HEADER value from here and hand each call to enqueue.
 *
 * The server is the string resource api_base_url, unless the system property lqcd.api.base names
 * another one (runs and tests point it at the local stand-in server). The service is built once
 * per base URL; reset() drops it.
 */
object ApiClient {

    /** The code the server sends with every successful reply. */
    const val SUCCESS_CODE = 200

    /** The code onError gets when no usable reply came. */
    const val NETWORK_ERROR = -1

    /** System property that overrides the base URL resource. */
    const val BASE_URL_PROPERTY = "lqcd.api.base"

    /**
     * Shown when no usable reply came, and when a non-2xx reply had neither a body nor an HTTP
     * status message.
     */
    private const val NETWORK_ERROR_MSG = "网络异常，请稍后重试"
    private const val SERVER_ERROR_MSG = "服务器异常，请稍后重试"
    /**
     * The generated device id is kept under this file and key; renaming either gives every device
     * without an ANDROID_ID a new id.
     */
    private const val PREFS_NAME = "api_client"
    private const val KEY_DEVICE_ID = "device_id"

    private val gson = Gson()
    /**
     * Built on first use, so ApiClient can be loaded and baseUrl() read without a Handler until
     * something is enqueued.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private var resourceBaseUrl: String? = null
    private var serviceBaseUrl: String? = null
    private var retrofit: Retrofit? = null
    private var apiService: ApiService? = null
    private var deviceId: String? = null

    /**
     * The server's base URL, always ending in "/".
     */
    @JvmStatic
    @Synchronized
    fun baseUrl(): String {
        // The property is read on every call, so setting it takes effect on the next service()
        // without reset(); only the resource value is cached.
        val property = System.getProperty(BASE_URL_PROPERTY)
        val url = if (!property.isNullOrBlank()) {
            property.trim()
        } else {
            resourceBaseUrl ?: readResourceBaseUrl().also { resourceBaseUrl = it }
        }
        // Retrofit rejects a base URL without a trailing slash, so one is added: a URL ending in
        // "/api" becomes one ending in "/api/".
        return if (url.endsWith("/")) url else "$url/"
    }

    /**
     * The ApiService for the current base URL.
     */
    @JvmStatic
    @Synchronized
    fun service(): ApiService {
        val current = apiService
        if (current != null && baseUrl() == serviceBaseUrl) {
            return current
        }
        // create() rebuilds Retrofit when the URL changed and clears apiService, so the service is
        // stored only after it returns.
        return create(ApiService::class.java).also { apiService = it }
    }

    /**
     * Another Retrofit interface on the same server, for the requests ApiService names no endpoint for.
     */
    @JvmStatic
    @Synchronized
    fun <S> create(api: Class<S>): S {
        val url = baseUrl()
        val current = retrofit
        if (current != null && url == serviceBaseUrl) {
            return current.create(api)
        }
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build()
        val created = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        retrofit = created
        // The old service belongs to the old Retrofit; service() stores the new one right after
        // this returns.
        apiService = null
        serviceBaseUrl = url
        return created.create(api)
    }

    /**
     * Forgets the base URL and the service, so the next call reads the setting again.
     */
    @JvmStatic
    @Synchronized
    fun reset() {
        resourceBaseUrl = null
        serviceBaseUrl = null
        retrofit = null
        apiService = null
    }

    /**
     * The "HEADER" value every ApiService call sends: a JSON object with the user's token, user id
     * and this device's id, e.g. {"token":"t1","user_id":"42","device_id":"9774d56d682e549c"}.
     * Empty strings stand for a user who is not logged in.
     */
    @JvmStatic
    fun header(): String {
        val user = UserManager.getInstance()
        val fields = linkedMapOf(
            "token" to (user.getToken() ?: ""),
            "user_id" to (user.getUserId() ?: ""),
            "device_id" to deviceId()
        )
        return asciiOnly(gson.toJson(fields))
    }

    /**
     * This device's id: ANDROID_ID, or when that is missing a UUID made once and kept in
     * SharedPreferences.
     */
    @JvmStatic
    @Synchronized
    fun deviceId(): String {
        deviceId?.let { return it }
        // With no app context, as in a plain JVM run, the UUID can't be stored, so each process
        // gets a new one.
        val context = context()
        var id = context?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        }
        if (id.isNullOrEmpty()) {
            val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            id = prefs?.getString(KEY_DEVICE_ID, null)
            if (id.isNullOrEmpty()) {
                id = UUID.randomUUID().toString()
                // apply() writes in the background; the id is cached in memory for the rest of the
                // process anyway.
                prefs?.edit()?.putString(KEY_DEVICE_ID, id)?.apply()
            }
        }
        deviceId = id
        return id
    }

    /**
     * Sends the call and delivers the reply to the callback on the main thread: onSuccess when the
     * server's code is SUCCESS_CODE (or one of okCodes, for the calls whose server answers success
     * with another code), onError(true, code, msg) for any other code, onError(false,
     * NETWORK_ERROR, msg) when no usable reply came.
     */
    @JvmStatic
    fun <T> enqueue(call: Call<QdResponse<T>>, callback: ApiCallback<in T>, vararg okCodes: Int) {
        call.enqueue(object : Callback<QdResponse<T>> {
            override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                val body = response.body()
                mainHandler.post {
                    when {
                        // No body means a non-2xx status or an empty reply; the HTTP status then
                        // stands in for the server's code.
                        body == null -> callback.onError(
                            true, response.code(), response.message().ifEmpty { SERVER_ERROR_MSG }
                        )
                        // With no okCodes only SUCCESS_CODE counts; an okCode still reaches
                        // onSuccess with its own code.
                        body.code == SUCCESS_CODE || body.code in okCodes ->
                            callback.onSuccess(body.result, body.code, body.msg ?: "")
                        else -> callback.onError(true, body.code, body.msg ?: "")
                    }
                }
            }

            override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                // The Throwable is dropped: timeouts, no connection, parse failures and a
                // cancelled call all look the same to the callback.
                mainHandler.post { callback.onError(false, NETWORK_ERROR, NETWORK_ERROR_MSG) }
            }
        })
    }

    private fun readResourceBaseUrl(): String {
        val context = context()
            ?: throw IllegalStateException("No app context to read api_base_url; set $BASE_URL_PROPERTY")
        return context.getString(R.string.api_base_url)
    }

    /**
     * Reading appContext before the app sets it throws; that counts as no context.
     */
    private fun context(): Context? = runCatching { appContext }.getOrNull()

    /**
     * Header values must be ASCII, so other characters are written as JSON unicode escapes.
     */
    private fun asciiOnly(json: String): String {
        val out = StringBuilder(json.length)
        for (c in json) {
            if (c.code in 0x20..0x7e) out.append(c) else out.append(String.format("\\u%04x", c.code))
        }
        return out.toString()
    }
}
