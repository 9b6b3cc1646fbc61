/*
 * Builds a tabbed video pager from a video-type request. initView binds the view pager and
 * indicator to the fragments and titles lists while both lists are still empty. initData then asks
 * the view model for video types, and videoTypesResult refills both lists in place and notifies
 * the indicator and adapter. The two lists are shared state and must stay in step: one title per
 * fragment, in the same order. It also applies the translucent status bar, dims the background
 * image and starts ChargeService.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.lqcd.databinding.ToolFragmentHuaweiMainChargeBinding
import com.garrilix.lqcd.service.ChargeService
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindIndicator
import com.garrilix.mvvm.ext.setupFragments
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

/**
 * 华为手机充电页面
 */
class ToolHuaweiMainChargeFragment : BaseDbFragment<ToolMainChargeViewModel, ToolFragmentHuaweiMainChargeBinding>() {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    private var currentPage: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.proxy = ClickProxy()
        StatusBarHelper.setTranslucent(mActivity)
        StatusBarHelper.setLightStatusBar(mActivity)
        TopInsetHelper.applyTopInset(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(mActivity))
        // At this point the list is empty, so pages appear only after videoTypesResult fills it.
        mDatabind.vpNews.setupFragments(mActivity, fragments)
        mDatabind.magicIndicator.bindIndicator(
            mDatabind.vpNews,
            titles,
            false,
            3,
            setCurrentPage = ::setCurrentPage
        )
        mDatabind.ivHuaweiBg.alpha = 0.7f
        ChargeService.startService(mActivity)
    }

    /**
     * Handed to bindIndicator as its setCurrentPage callback; it only stores the index it
     * receives.
     */
    private fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.getVideoTypeResult().observe(viewLifecycleOwner) {
            videoTypesResult(it)
        }
    }

    override fun initData() {
        mViewModel.requestVideoType("0", "12")
    }

    /**
     * Empty; an instance is still set as the binding's proxy in initView.
     */
    inner class ClickProxy


    private fun videoTypesResult(it: VideoTypeBean.Result) {
        val cols = it.data.data.cols
        // An empty cols list leaves the existing pages and titles untouched.
        if (cols.size > 0) {
            val size = cols.size
            titles.clear()
            fragments.clear()
            var meiNvId = ""
            // Example: cols [搞笑 id a, 美女 id b, 风景 id c] gives titles 搞笑, 风景, 美女. Matching names
            // keep the server order, and 美女 is always added last.
            for (i in 0..<size) {
                // Columns with an empty targetid are skipped entirely, even if their name matches.
                if (!TextUtils.isEmpty(cols[i].targetid)) {
                    if (cols[i].name == "风景" || cols[i].name == "搞笑") {
                        titles.add(cols[i].name)
                        fragments.add(ToolVideoTypeListFragment.newInstance(cols[i].targetid))
                    }
                    if (cols[i].name == "美女") {
                        meiNvId = cols[i].targetid
                    }
                }
            }
            // This page is appended even when no column named 美女 with a targetid was found.
            titles.add("美女")
            fragments.add(ToolVideoTypeListFragment.newInstance(meiNvId))
            // The pager and indicator hold these same lists, so they are refreshed in place rather
            // than rebuilt. A second result replaces the pages.
            mDatabind.magicIndicator.navigator.notifyDataSetChanged()
            mDatabind.vpNews.adapter?.notifyDataSetChanged()
            mDatabind.vpNews.offscreenPageLimit = 2
        }
    }

}
