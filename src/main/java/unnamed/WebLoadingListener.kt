package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** Each step of a page load in a JLWebView. */
interface WebLoadingListener {
    /**
     * Returns nothing, so a listener only hears of the URL and cannot stop the load.
     */
    fun shouldOverrideUrlLoading(view: WebView?, url: String?)
    fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?)
    fun onProgressChanged(view: WebView?, newProgress: Int)
    fun onPageFinished(view: WebView?, url: String?)
    /**
     * Every argument is nullable, so a listener must cope with null.
     */
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
}
