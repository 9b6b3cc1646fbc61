package com.garrilix.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A fragment with a view model of type VM and a data binding of type DB, both taken from the type
 * arguments of the subclass. The bounds are nullable so a subclass may name `BaseViewModel?`.
 *
 * Order of the hooks: [initView], then [createObserver], then [initData], all once per view.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel?, DB : ViewDataBinding?> : Fragment() {

    private var viewModel: VM? = null
    private var binding: DB? = null

    val mViewModel: VM
        get() = viewModel ?: throw IllegalStateException("mViewModel is used before onViewCreated")

    val mDatabind: DB
        get() = binding ?: throw IllegalStateException("mDatabind is used before onCreateView")

    /**
     * The layout to inflate. 0 (the default) means the layout of the DB binding class; when both
     * are known the binding class wins, so a layout id that belongs to another binding cannot be
     * cast to the wrong type.
     */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST")
        val db = (inflateFromBindingClass(inflater, container)
            ?: DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId(), container, false)) as DB
        binding = db
        // DataBindingUtil gives null for a layout without a <layout> root, and that fails here.
        return db!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner rather than the fragment, so binding observers stop when the
        // view is destroyed even though the fragment stays on the back stack.
        mDatabind!!.lifecycleOwner = viewLifecycleOwner
        // The view model outlives the view: when the view is recreated, the kept instance is
        // reused.
        if (viewModel == null) {
            @Suppress("UNCHECKED_CAST")
            viewModel = ViewModelProvider(this).get(typeArgument(0) as Class<BaseViewModel>) as VM
        }
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * True once the page can no longer show anything: not added, no activity or a finishing one,
     * or no view (before onCreateView or after onDestroyView). Asynchronous results check this
     * before they touch [mDatabind].
     */
    fun isFragmentInvalid(): Boolean {
        val activity = activity
        return !isAdded || activity == null || activity.isFinishing || activity.isDestroyed || view == null
    }

    /** The app's standard popup builder for this fragment's activity. */
    fun createPopupBuilder(): XPopup.Builder = DialogUtils.createPopupBuilder(requireActivity())

    /** Calls the static `inflate(LayoutInflater, ViewGroup, boolean)` of the DB binding class. */
    private fun inflateFromBindingClass(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        val bindingClass = typeArgument(1)
        // Null when DB cannot be resolved to a class, for example when the subclass is itself
        // generic in DB.
        if (bindingClass == null || bindingClass == ViewDataBinding::class.java) {
            return null
        }
        // The primitive boolean matches the generated `boolean` parameter; a lookup with the boxed
        // class finds no method. A class without this method throws NoSuchMethodException.
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The method is static, so the receiver is null.
        return inflate.invoke(null, inflater, container, false) as ViewDataBinding
    }
}

/**
 * The class that the nearest generic superclass naming it gives for its type argument [index],
 * e.g. for `class A : BaseDbFragment<MyViewModel, MyBinding>()`, index 1 gives MyBinding.
 */
internal fun Any.typeArgument(index: Int): Class<*>? {
    // Walks up from the runtime class. For `class B : A()`, the walk starts at A, which is not
    // parameterized, and goes on to A's own superclass.
    var type = javaClass.genericSuperclass
    while (type != null) {
        val raw: Class<*>
        if (type is ParameterizedType) {
            // An index past the argument count, or an argument that is a type variable, does not
            // throw; the search moves on to the next superclass.
            val argument = type.actualTypeArguments.getOrNull(index)
            if (argument is Class<*>) {
                return argument
            }
            if (argument is ParameterizedType) {
                // A parameterized argument such as List<String> yields its raw class, List.
                return argument.rawType as Class<*>
            }
            raw = type.rawType as Class<*>
        } else {
            raw = type as Class<*>
        }
        type = raw.genericSuperclass
    }
    // Reached the top of the hierarchy without a concrete argument.
    return null
}
