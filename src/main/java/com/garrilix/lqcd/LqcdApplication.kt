package com.garrilix.lqcd

import android.app.Application
import com.garrilix.common.app.AppConfig
import unnamed.Router

/** Sets up what the screens expect to be ready: the app context and settings, and the router. */
class LqcdApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppConfig.init(this)
        Router.init(this)
    }
}
