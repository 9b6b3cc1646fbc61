/*
 * Hosts a widget built by DpWidgetBuilder inside this fragment's flDpWidget container and forwards
 * pause, hidden and visibility changes to the widget's fragment. The widget is built on the first
 * onResume, guarded by isInit, so later resumes reuse it, and onDestroy releases it. The hosting
 * activity must implement DpRedRewardListener, or the cast on the first resume throws.
 */
package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.dp.IDPWidget
import com.garrilix.ad.msdk.presenter.DpWidgetBuilder
import com.garrilix.common.base.BaseFragment
import com.garrilix.walk.R
import unnamed.DpRedRewardListener
import unnamed.StatusBarHelper

class NewDrawVideoFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_draw_video, container, false)
    }

    private var widget: IDPWidget? = null
    /**
     * Set after the first build, so the widget and its child transaction are created once per
     * fragment instance.
     */
    private var isInit = false

    private fun showWidget() {
        widget?.let {
            val fragment = it.fragment
            if (fragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.flDpWidget, fragment)
                    .commitAllowingStateLoss()
                fragment.userVisibleHint = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        widget?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        widget?.apply {
            fragment?.let {
                it.onHiddenChanged(hidden)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        widget?.apply {
            fragment?.let {
                it.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setTranslucent(activity)
        if (!isInit) {
            widget = DpWidgetBuilder(activity as DpRedRewardListener).build()
            showWidget()
            isInit = true
            // Reasserts the hidden hint after the transaction; only setUserVisibleHint on this
            // fragment turns it on.
            widget?.fragment?.userVisibleHint = false

        }
    }

    /**
     * Before the first onResume the widget is null, so any hint that arrives earlier is dropped.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        widget?.let {
            it.fragment?.userVisibleHint = isVisibleToUser
        }
    }
}
