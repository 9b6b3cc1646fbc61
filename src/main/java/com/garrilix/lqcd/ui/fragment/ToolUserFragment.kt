/*
 * Builds the user page: the avatar, a settings list and a kept-days banner, with an update check
 * behind one list entry. The view model's avatar, list and update-info LiveData each drive one
 * handler here. initData starts the settings request and updates the day counter stored in SpCache
 * before it sets the banner text.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.utils.AppVersionUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.lqcd.databinding.ToolFragmentUserBinding
import com.garrilix.lqcd.ui.adapter.ToolUserAdapter
import com.garrilix.lqcd.viewmodel.ToolUserViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.ImageLoader
import unnamed.SpCache
import unnamed.StatusBarHelper
import com.garrilix.common.utils.TimeFormatUtils
import unnamed.TopInsetHelper
import unnamed.UpdateHelper

/**
 * 我的页面
 */
class ToolUserFragment: BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>(){

    private val toolUserAdapter by lazy { ToolUserAdapter() }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getAvatar().observe(viewLifecycleOwner , Observer {
            loadAvatar(it)
        })
        mViewModel.getMyList().observe(viewLifecycleOwner , Observer {
            onListChanged(it)
        })
        mViewModel.getUpdateInfo().observe(viewLifecycleOwner , Observer {
            onUpdateInfo(it)
        })
    }

    override fun initData() {
        mViewModel.requestToolSetting()
        //天数
        var mKeepDayNum = SpCache.getInt("KEEP_DAY_NUM")
        // The counter rises by one on the first initData of any day whose stored timestamp is not
        // today, and skipped days never reset it. For example, a count of 4 stamped yesterday
        // becomes 5 and stays 5 for later opens today.
        if (!TimeFormatUtils.isToday(SpCache.getLong("KEEP_DAY_TIMESTAMP"))){
            SpCache.putLong("KEEP_DAY_TIMESTAMP",System.currentTimeMillis())
            mKeepDayNum += 1
            SpCache.putInt("KEEP_DAY_NUM",mKeepDayNum)
        }
        mViewModel.getAppVersion().value = "乐趣充电已持续守护电池${mKeepDayNum}天"
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setClickProxy(CloseHandler())
        StatusBarHelper.setTranslucent(mActivity)
        // Applied after the status bar is made translucent, with the status bar height as the top
        // inset for frameLayout.
        TopInsetHelper.applyTopInset(mDatabind.frameLayout, StatusBarHelper.getStatusBarHeight(mActivity))
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mDatabind.recyclerView.setupRecyclerView(GridLayoutManager(context, 1), toolUserAdapter, false)
        // Rows are told apart by their exact display title. The update and about titles get their
        // own handling, and every other row opens its url in a web view titled with the row title.
        toolUserAdapter.setOnItemClickListener {
            _, _, position ->
            if (toolUserAdapter.data[position].title == "版本更新") {
                //版本更新
                mViewModel.requestNewVersion(AppVersionUtils.getVersionCode().toString())
            } else if (toolUserAdapter.data[position].title == "关于我们") {
                // 跳转到关于我们页面
                BaseReplaceFragmentActivity.startFragment(ToolAboutUsFragment(), mActivity)
            } else {
                WebViewActivity.start(
                    mActivity,
                    toolUserAdapter.data[position].url,
                    toolUserAdapter.data[position].title,
                    true
                )
            }
        }
    }

    private fun loadAvatar(it: String) {
        ImageLoader.load(mActivity, it, mDatabind.iconImage)
    }

    private fun onListChanged(list: List<ToolWalkUserModel.Result.MyList>?) {
        toolUserAdapter.setList(list)
    }

    private fun onUpdateInfo(bean: UpdateInfoBean?) {
        //当前已是最新版本
        if (bean == null) ToastUtils.show("当前已是最新版本")
        bean?.let {
            // Any difference from the installed version code, not only a higher one, shows the
            // update dialog. A null bean or an equal version shows the already-latest toast.
            if (it.version != AppVersionUtils.getVersionCode()) {
                UpdateHelper().showUpdateDialog(this, it)
            } else {
                ToastUtils.show("当前已是最新版本")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class CloseHandler {

        /**
         * Reached from the layout through the click proxy set in initView. When the fragment is
         * detached, activity is null and the call does nothing.
         */
        fun onClose() {
            activity?.finish()
        }

    }

}
