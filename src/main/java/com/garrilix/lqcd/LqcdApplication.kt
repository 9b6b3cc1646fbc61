package com.garrilix.lqcd

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.receiver.TimeChangingReceiver
import com.garrilix.lqcd.ui.activity.LauncherActivity
import com.garrilix.walk.home.activity.LoginActivity
import unnamed.Router

/**
 * Sets up what the screens expect to be ready: the app context and settings, the router and the time receiver. The
 * battery receiver is the step card's, registered while the home header is shown.
 */
class LqcdApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // App settings are initialised before the router and before any screen starts.
        AppConfig.init(this)
        Router.init(this)
        // The login path is registered at start, so any screen can route to it.
        Router.register(LauncherActivity.LOGIN_PATH, LoginActivity::class.java)
        // TIME_TICK reaches only receivers registered at run time.
        registerReceiver(TimeChangingReceiver(), IntentFilter(Intent.ACTION_TIME_TICK))
    }
}
