/*
 * Shows ToolChargeAnimFragment as the whole content view, with no layout of its own and the window
 * transition animation turned off.
 */
package com.garrilix.lqcd.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.garrilix.lqcd.ui.fragment.ToolChargeAnimFragment

class ChargeAnimActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val toolChargeAnimFragment= ToolChargeAnimFragment()
        transaction.replace(android.R.id.content, toolChargeAnimFragment)
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        transaction.commitAllowingStateLoss()
    }
}
