package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.garrilix.common.R
import com.garrilix.mvvm.base.BaseNoDbActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.WebLoadingListener

/**
 * Shows the page at extra "Url" under a title bar with extra "Title" (the page's own title when
 * none is given). Extra "isShow" (default true) shows the title bar, "isShowClose" (default true)
 * its close button. Back goes back in the page's history before it leaves the screen.
 */
class WebViewActivity : BaseNoDbActivity<WebViewViewModel>() {

    private lateinit var webView: JLWebView
    private lateinit var titleView: TextView
    private lateinit var progressBar: ProgressBar
    private var pageTitle: String? = null

    override fun layoutId(): Int = R.layout.activity_web_view

    override fun initView(savedInstanceState: Bundle?) {
        // Dark icons keep the status bar readable on white; fitsSystemWindows keeps the layout
        // below the bar.
        ImmersionBar.with(this)
            .statusBarColor("#ffffff")
            .statusBarDarkFont(true, 0.2f)
            .fitsSystemWindows(true)
            .init()
        pageTitle = intent.getStringExtra(EXTRA_TITLE)
        // Only escaped '&' is turned back, so query parameters of an HTML-escaped URL survive;
        // other entities stay as they are.
        val url = intent.getStringExtra(EXTRA_URL)?.replace("&amp;", "&")

        // Both flags default to true when the extra is missing, so start, which does not pass
        // isShowClose, always gets the close button.
        findViewById<View>(R.id.header_lay)!!.visibility =
            if (intent.getBooleanExtra(EXTRA_SHOW_HEAD, true)) View.VISIBLE else View.GONE
        titleView = findViewById(R.id.title)!!
        // A null or empty title leaves the bar blank until a page finishes and its own title is
        // filled in.
        titleView.text = pageTitle
        findViewById<View>(R.id.btn_back)!!.setOnClickListener { goBackOrFinish() }
        val closeView = findViewById<View>(R.id.closeIv)!!
        closeView.visibility = if (intent.getBooleanExtra(EXTRA_SHOW_CLOSE, true)) View.VISIBLE else View.GONE
        closeView.setOnClickListener { finish() }
        progressBar = findViewById(R.id.id_progress)!!

        webView = findViewById(R.id.web_view)!!
        webView.setWebLoadingListener(object : WebLoadingListener {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {}

            override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // At 100 the bar hides even if onPageFinished comes later.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
                // A title from the extras always wins; otherwise the page's title is set on each
                // finished load, so it follows navigation.
                if (pageTitle.isNullOrEmpty()) {
                    titleView.text = view?.title
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}
        })
        // Without a URL nothing is loaded and the page stays blank.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    /**
     * System back and the title bar's back button share the same rule.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        goBackOrFinish()
    }

    private fun goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The listener is dropped first, so callbacks arriving while the view is destroyed no
        // longer touch this screen's views.
        webView.setWebLoadingListener(null)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_URL = "Url"
        private const val EXTRA_TITLE = "Title"
        private const val EXTRA_SHOW_HEAD = "isShow"
        private const val EXTRA_SHOW_CLOSE = "isShowClose"

        /** Opens [url] under the title [title]; [isShow] shows the title bar. */
        @JvmStatic
        fun start(activity: Activity, url: String?, title: String, isShow: Boolean) {
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_SHOW_HEAD, isShow)
            )
        }
    }
}
