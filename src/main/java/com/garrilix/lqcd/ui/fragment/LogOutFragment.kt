/*
 * Shows the account-cancellation notice page in a WebView and runs the cancellation flow from a
 * confirmation dialog to a success dialog. initView binds the click proxy and the view model to
 * the layout, and styles the status bar and title bar. initData then loads the page whose address
 * is stored in SpCache and registers this fragment for page events. When the page finishes, the
 * log-out flag is raised. When the user confirms in the tips dialog, the view model's clear-user
 * request starts, and its result LiveData opens the success dialog that ends the session.
 */
package com.garrilix.lqcd.ui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.garrilix.common.app.AppTaskHelper
import com.garrilix.lqcd.databinding.FragmentLogOutBinding
import com.garrilix.lqcd.ui.dialog.LogOutSuccessDialog
import com.garrilix.lqcd.ui.dialog.LogOutTipsDialog
import com.garrilix.lqcd.viewmodel.LogOutViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import java.util.Objects
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.UserManager
import unnamed.WebLoadingListener

class LogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>(),
    WebLoadingListener {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Needs a non-null activity for the dialog, otherwise nothing is shown. Its callback clears
     * the stored user and then finishes every task tracked by AppTaskHelper, so the user is logged
     * out before the screens close.
     */
    private fun showSuccessDialog(it: Objects?) {
        activity?.let { LogOutSuccessDialog(it) { UserManager.getInstance().clearUser(); AppTaskHelper.instance.finishAll() }.show() }
    }

    override fun createObserver() {
        super.createObserver()
        // Each value the clear-user result emits opens one success dialog, and the emitted value
        // is not inspected. The view lifecycle owner stops delivery once the view is destroyed.
        mViewModel.getClearUserResult().observe(viewLifecycleOwner) {
            showSuccessDialog(it)
        }

    }

    override fun initData() {
        super.initData()
        //初始化web
        mDatabind.webView.loadUrl(SpCache.getString("注销", ""))
        // Registered after loadUrl so that this fragment receives the page callbacks,
        // onPageFinished among them.
        mDatabind.webView.setWebLoadingListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            // The layout's click bindings call into this proxy, so it must be set before any user
            // click.
            ProxyClick().also { proxyClick = it }
            viewModel = mViewModel

            activity?.apply {
                // Applied to the host activity's window, so the dark colour stays after this
                // fragment is gone.
                window.statusBarColor = Color.parseColor("#171720")
                StatusBarHelper.setDarkStatusBar(this)
            }
            mDatabind.titleBar.titleBar.setTitle("注销提醒")
            mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                // The back button closes the whole host activity, not just this fragment.
                override fun onLeftClick(titleBar: TitleBar) {
                    activity?.finish()
                }
            })
        }

    }


    inner class ProxyClick() {
        fun toClearUser() {
            activity?.let {
                // The clear-user request is sent only from the dialog's confirm callback, never
                // directly from the click.
                LogOutTipsDialog(it) {
                    mViewModel.requestClearUser()
                }.show()
            }
        }

        fun toggleChecked() {
            // A null value counts as false, so the first toggle sets the flag to true.
            mViewModel.getClearUserFlag().value = !(mViewModel.getClearUserFlag().value ?: false)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) {
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Raised on every finished page load, including reloads and redirects, and never reset
        // here.
        mViewModel.getLogOutFlag().value = true
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
    }

}
