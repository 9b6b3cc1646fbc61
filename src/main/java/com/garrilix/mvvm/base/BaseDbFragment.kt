package com.garrilix.mvvm.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The app's screens: a [BaseVmDbFragment] that also keeps the activity it is attached to as
 * [mActivity].
 */
abstract class BaseDbFragment<VM : BaseViewModel?, DB : ViewDataBinding?> : BaseVmDbFragment<VM, DB>() {

    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity, so every host of
        // these screens must be one.
        mActivity = context as AppCompatActivity
    }
}
