/*
 * Lists the available tests and opens the chosen one in a new screen. initData asks the view model
 * for the test list, and the observer registered in createObserver pushes that list into the
 * adapter. An item click then maps the item's type to a step fragment through openTestStep. The
 * click handler reads the type from the adapter and the id from the view model's current value at
 * the same position, so both lists must stay in the same order.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.lqcd.databinding.ToolHuaweiFragmentTestListBinding
import com.garrilix.lqcd.ui.adapter.ToolMainTestAdapter
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class ToolHuaWeiTestListFragment : BaseDbFragment<ToolMainChargeViewModel, ToolHuaweiFragmentTestListBinding>() {
    private val toolMainTestAdapter: ToolMainTestAdapter by lazy { ToolMainTestAdapter() }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        mDatabind.rvTest.setupRecyclerView(LinearLayoutManager(context), toolMainTestAdapter, false)
        toolMainTestAdapter.setOnItemClickListener { _, view, position ->
            val type = toolMainTestAdapter.data[position].type
            // If the LiveData has no value or no entry, id is null and toString passes the text
            // "null" on.
            val id = mViewModel.getMainTestResult().value?.list?.get(position)?.id
            openTestStep(type, id.toString())
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getMainTestResult().observe(viewLifecycleOwner) {
            toolMainTestAdapter.setList(it.list)
        }
    }

    //打开测试步骤
    private fun openTestStep(type: String, id: String) {
        var fragment: Fragment? = null
        // Types "1" and "2" open the same fragment with index type minus one, so "2" gives 1. "3"
        // opens the pain level fragment. Any other type leaves fragment null and nothing opens.
        when (type) {
            "1", "2" -> {
                fragment = ToolEvaluateWhyFragment()
                val bundle = Bundle()
                bundle.putInt("index", type.toInt() - 1)
                bundle.putString("id", id)
                fragment.arguments = bundle
            }
            "3" -> {
                fragment = ToolEvaluatePainLevelFragment()
                val bundle = Bundle()
                bundle.putString("id", id)
                fragment.arguments = bundle
            }
        }
        fragment?.let { BaseReplaceFragmentActivity.startFragment(it, mActivity) }
    }

    override fun initData() {
        mViewModel.requestToolMainTest()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // Pads the translucent top area by the status bar height.
        TopInsetHelper.applyTopInset(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(mActivity))
        initRecyclerView()
    }

}
