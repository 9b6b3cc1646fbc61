package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * An activity showing [layoutId] with a view model of type VM, taken from the subclass's type
 * argument. [initView] runs once the content is set, then [createObserver].
 */
abstract class BaseNoDbActivity<VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewModel: VM

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before the view model and initView, so initView can already find its
        // views.
        setContentView(createContentView())
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(typeArgument(0) as Class<VM>)
        initView(savedInstanceState)
        createObserver()
    }

    /** The content view; a subclass with a data binding builds it from the binding. */
    protected open fun createContentView(): View = layoutInflater.inflate(layoutId(), null)
}
