package com.garrilix.answer.mvvm.ui.activity

import android.app.Activity
import android.os.Bundle
import com.garrilix.common.webview.WebViewActivity

/**
 * The answer pages open rules links here with "web_url" ("web_titlebar_bg_is_alpha" only asks for
 * a see-through title bar); the app's one web page shows them.
 */
class WebActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("web_url")
        if (!url.isNullOrEmpty()) {
            // The title is passed empty; the url is passed on as given.
            WebViewActivity.start(this, url, "", true)
        }
        // Finishes in every case, so this screen never stays on the back stack, even without a
        // url.
        finish()
    }
}
