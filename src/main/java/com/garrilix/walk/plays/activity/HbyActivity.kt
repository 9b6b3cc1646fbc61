package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The red-packet rain game, a web page ("url", "Title" extras). */
class HbyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        setContentView(web)
        title = intent.getStringExtra("Title") ?: ""
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) finish() else web.loadUrl(url)
    }
}
