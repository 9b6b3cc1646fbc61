package com.garrilix.lqcd.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garrilix.common.app.AppConfig
import com.garrilix.walk.home.activity.HomeActivity
import unnamed.Router

/** The app's entry: the login page while no user is logged in, the home screen otherwise. */
class LauncherActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppConfig.isLoggedIn()) {
            startActivity(Intent(this, HomeActivity::class.java))
        } else {
            Router.getInstance().build(LOGIN_PATH).navigation()
        }
        // Finished in both branches, so Back from login or home never returns to this empty
        // screen.
        finish()
    }

    companion object {
        const val LOGIN_PATH = "/b_walk_feed/LoginActivity"
    }
}
