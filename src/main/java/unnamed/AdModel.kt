package unnamed

import com.garrilix.common.bean.TAAdBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.WalkApi
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The TuiA ad of a slot: [fetchAd] asks the app's server for it; [reportExposure] and
 * [reportClick] call the report addresses the ad came with (relative ones on the app's server).
 * Answers go to the callback on the main thread.
 */
class AdModel(private val callback: AdFetchCallback) {

    /**
     * A separate client for the report addresses, which may be absolute and outside the app's
     * server.
     */
    private val http = OkHttpClient()

    fun fetchAd(adId: String?, type: Int) {
        // A missing slot id is sent as an empty string rather than left out.
        val params = mapOf("ad_id" to (adId ?: ""), "type" to type.toString())
        ApiClient.enqueue(ApiClient.create(WalkApi::class.java).tuiaAd(ApiClient.header(), params),
            object : ApiCallback<TAAdBean> {
                override fun onSuccess(result: TAAdBean?, code: Int, msg: String?) {
                    // The server's message becomes ext (empty when null); the bean itself may be
                    // null.
                    callback.onFetchSuccess(result, msg ?: "")
                }

                override fun onError(serverError: Boolean, code: Int, msg: String?) {
                    callback.onFetchFail(code.toString(), code)
                }
            })
    }

    fun reportExposure(url: String) {
        report(url, { callback.onReportShowSuccess() }, { callback.onReportShowFail() })
    }

    fun reportClick(url: String) {
        report(url, { callback.onReportClickSuccess() }, { callback.onReportClickFail() })
    }

    private fun report(url: String, ok: () -> Unit, fail: () -> Unit) {
        // Any url starting with "http", https included, is used as it is. Relative ones are joined
        // with exactly one slash: base "a/" and path "/r" give "a/r".
        val full = if (url.startsWith("http")) url else ApiClient.baseUrl().trimEnd('/') + "/" + url.trimStart('/')
        // A url OkHttp cannot parse fails at once on the calling thread, without a request.
        val request = runCatching { Request.Builder().url(full).get().build() }.getOrNull() ?: return fail()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // OkHttp calls back on its own thread, so results are posted to the main thread.
                MainThreadHandler.post(object : SafeRunnable { override fun run() = fail() })
            }

            override fun onResponse(call: Call, response: Response) {
                val success = response.isSuccessful
                // Only the status is needed, and closing releases the connection before the result
                // is posted.
                response.close()
                MainThreadHandler.post(object : SafeRunnable { override fun run() = if (success) ok() else fail() })
            }
        })
    }
}
