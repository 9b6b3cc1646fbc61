package com.garrilix.walk.home.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import unnamed.AdListener

/**
 * The in-app splash ad shown before some home entries: a full-screen ad, then the page the entry
 * leads to ([KEY_TYPE] 3 red envelopes, 4 charging, 10 withdraw; none for the plain ad of
 * [KEY_FROM] 5 / 10), then this page closes.
 */
class InnerSplashActivity : AppCompatActivity() {

    companion object {
        const val KEY_FROM = "key_from"
        const val KEY_TYPE = "key_type"
        private const val AD_TYPE = 1016
    }

    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        InterFullSinglePresenter.getInstance(this).show(AD_TYPE, object : AdListener {
            override fun onAdClose() = next()
            override fun onAdShow() {}
            override fun onAdClick() {}
        }, this)
        window.decorView.postDelayed({ next() }, 5000)
    }

    private fun next() {
        if (leaving || isFinishing) return
        leaving = true
        val target: Intent? = when (intent.getIntExtra(KEY_TYPE, 0)) {
            3 -> Intent(this, RedEnvelopesActivity::class.java)
            4 -> Intent().setClassName(this, "com.garrilix.lqcd.ui.activity.ChargeAnimActivity")
            10 -> Intent(this, AtmWithDrawActivity::class.java)
            else -> null
        }
        if (target != null) startActivity(target)
        finish()
    }
}
