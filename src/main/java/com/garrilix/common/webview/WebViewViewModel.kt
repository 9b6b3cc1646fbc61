package com.garrilix.common.webview

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The view model of the web screens; they keep no data of their own in it. */
class WebViewViewModel : BaseViewModel()
