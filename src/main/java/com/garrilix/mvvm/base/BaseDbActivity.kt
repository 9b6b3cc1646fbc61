package com.garrilix.mvvm.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * A [BaseNoDbActivity] whose content is the data binding [mDatabind] of [layoutId], bound to this
 * activity's lifecycle.
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseNoDbActivity<VM>() {

    lateinit var mDatabind: DB

    override fun createContentView(): View {
        // Inflated without a parent. The root becomes the content view through onCreate.
        mDatabind = DataBindingUtil.inflate(layoutInflater, layoutId(), null, false)
        // Lets LiveData in binding expressions update the views while this activity is active.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }
}
