/*
 * Shows the About Us screen: it binds the view model and a click proxy, sets the title bar, and
 * fills in the version text. The click proxy opens three things: a withdraw-privacy popup that
 * leads to the system's app-details settings, the logout fragment, and a web page listing
 * third-party SDKs.
 */
package com.garrilix.lqcd.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lqcd.databinding.ToolAboutUsFragmentBinding
import com.garrilix.lqcd.ui.dialog.WithdrawPrivacyDialog
import com.garrilix.lqcd.viewmodel.ToolAboutUsModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.SpCache

class ToolAboutUsFragment : BaseDbFragment<ToolAboutUsModel, ToolAboutUsFragmentBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        // The layout's data binding reads these two variables, so they must be set before any
        // bound click or text can work.
        mDatabind.model = mViewModel
        mDatabind.proxyClick = ProxyClick()

        mDatabind.includedTitleBar.titleBar.setTitle("关于我们")
        mDatabind.includedTitleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                // Back on the title bar closes the whole host activity, not just this fragment.
                activity?.finish()
            }
        })
    }

    override fun initData() {
        // The version text is set only while the fragment is attached to an activity, because the
        // version name is read through it.
        getActivity()?.let {
            mViewModel.getVersionText().value = "乐趣充电V${AppVersionUtils.getVersionName(it)}"
        }

    }



    /**
     * 代理点击
     */
    inner class ProxyClick {

        /**
         * 权限弹窗
         */
        fun toUserAgreement() {
            // When ClickUtils.canClick reports false, the tap is ignored and no popup opens.
            if (!ClickUtils.canClick()) {
                return
            }
            // The dialog callback ignores its flag and always opens the system details settings
            // page for this app's own package.
            val bottomListPopupView = XPopup.Builder(activity?.let { it }).asCustom(
                WithdrawPrivacyDialog(mActivity) { flag: Boolean ->
                    //去系统设置
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + mActivity.packageName)
                    this@ToolAboutUsFragment.mActivity.startActivity(intent)
                }
            )
            bottomListPopupView.show()

        }

        /**
         * 逻辑注销
         */
        fun openLogOut() {
            // The logout screen is shown as a LogOutFragment hosted by
            // BaseReplaceFragmentActivity.
            BaseReplaceFragmentActivity.startFragment(LogOutFragment(), activity)
        }


        fun openSdkList() {
            // The page URL is read from SpCache under the same text that is used as the page
            // title.
            WebViewActivity.start(mActivity, SpCache.getString("第三方SDK列表"), "第三方SDK列表", true)


        }

    }


}
