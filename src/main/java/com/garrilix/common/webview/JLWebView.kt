package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's web view: scripts and DOM storage on, every link opened in the view itself, and each
 * step of loading (start, progress, finish, errors) reported to a [WebLoadingListener].
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Null until set; every callback checks it, so loading without a listener only skips the
     * reports.
     */
    private var listener: WebLoadingListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Together with the next line, the page's viewport meta tag is honoured and wider pages
        // are zoomed out to fit.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = object : WebViewClient() {
            // Only this overload is overridden; the WebResourceRequest overload's default calls
            // it.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                listener?.shouldOverrideUrlLoading(view, url)
                // False lets the web view load the URL itself, so links stay inside it; the
                // listener is only told and cannot block the load.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onPageFinished(view, url)
            }

            // Called for failing sub-resources too, not only the main page.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                listener?.onReceivedHttpError(view, request, errorResponse)
            }

            // Also called for any resource of the page, not only the main frame.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                listener?.onReceivedError(view, request, error)
            }
        }
        webChromeClient = object : WebChromeClient() {
            // newProgress runs from 0 to 100.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onProgressChanged(view, newProgress)
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }
}
