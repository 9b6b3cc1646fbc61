/*
 * Loads test entries through the view model and opens a test screen for the tapped one. initData
 * requests the list, the observer fills the shared adapter with each result, and a tap turns the
 * row's type and id into a fragment started in a replacing host activity.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.lqcd.databinding.ToolFragmentTestListBinding
import com.garrilix.lqcd.ui.adapter.ToolMainTestAdapter
import com.garrilix.lqcd.viewmodel.ToolMainChargeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/**
 * 测试页面入口列表
 */
class ToolTestListFragment : BaseDbFragment<ToolMainChargeViewModel, ToolFragmentTestListBinding>() {

    private val toolMainTestAdapter by lazy { ToolMainTestAdapter() }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getMainTestResult().observe(viewLifecycleOwner, Observer {
            toolMainTestAdapter.setList(it.list)
        })
    }

    override fun initData() {
        mViewModel.requestToolMainTest()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        setupRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        mDatabind.recyclerView.setupRecyclerView(
            LinearLayoutManager(context), toolMainTestAdapter, false
        )
        toolMainTestAdapter.setOnItemClickListener {
            _, _, position ->
            val type = toolMainTestAdapter.data[position].type
            // The id is read from the view model's latest result at the adapter row's position, so
            // both lists must stay in step. If the result or entry is null, id.toString() yields
            // the text "null".
            val id = mViewModel.getMainTestResult().value?.list?.get(position)?.id
            openTestPage(type, id.toString())
        }
    }

    private fun openTestPage(it: String, id: String) {
        var fragment: Fragment? = null
        when(it) {
            "1","2" -> {
                fragment = ToolEvaluateWhyFragment().apply {
                    val bundle = Bundle()
                    // Types "1" and "2" open the same fragment, with index 0 or 1.
                    bundle.putInt("index", it.toInt() - 1)
                    bundle.putString("id", id)
                    arguments = bundle
                }
            }
            "3" -> {
                fragment = ToolEvaluatePainLevelFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("id", id)
                    arguments = bundle
                }
            }
        }
        // Any type other than "1", "2" or "3" leaves fragment null, and the tap does nothing.
        fragment?.let {
            BaseReplaceFragmentActivity.startFragment(it, mActivity)
        }
    }

}
