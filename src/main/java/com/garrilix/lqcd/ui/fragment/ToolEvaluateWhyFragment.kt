/*
 * Shows the introduction screen of one evaluation test and opens that test. initView reads the
 * index and id arguments and styles the screen: index 0 gets the first background, green colours
 * and the recommendation tags, and any other value gets the blue look. initData then requests the
 * test info and question list; createObserver routes the info into the text views and caches the
 * questions in SpCache as JSON. ClickHandler.startTest opens the health or psychic question
 * fragment only after a non-empty question list has arrived.
 */
package com.garrilix.lqcd.ui.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateWhyModel
import com.garrilix.common.utils.JsonUtils.toJson
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateWhyBinding
import com.garrilix.lqcd.viewmodel.ToolEvaluateWhyViewModel
import com.garrilix.lqcd.widget.flowlayout.FlowTagAdapter
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class ToolEvaluateWhyFragment :
    BaseDbFragment<ToolEvaluateWhyViewModel, ToolFragmentEvaluateWhyBinding>() {

    /**
     * Null when the fragment has no arguments; null fails every index == 0 check, so it selects
     * the blue styling and the psychic fragment.
     */
    var index: Int? = 0
        private set
    /**
     * Set from the "id" argument in initView; initData dereferences it with !!, so it must be
     * non-null by then.
     */
    var testId: String? = ""
        private set
    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_why
    }

    override fun createObserver() {
        super.createObserver()
        //加载测试信息
        mViewModel.getWhyResult().observe(viewLifecycleOwner) {
            onInfoLoaded(it)
        }
        mViewModel.getWhyQuestions().observe(viewLifecycleOwner) {
            //题库缓存到本地
            saveTimuList(it)
        }
    }

    override fun initData() {
        //获取信息
        mViewModel.requestEvaluateWhy(testId!!)
        //获取题库
        mViewModel.requestEvaluateTimuList(testId!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxy(ClickHandler())
        mDatabind.setViewModel(mViewModel)
        index = arguments?.getInt("index")
        testId = arguments?.getString("id")
        //区分UI
        mDatabind.topBg.setImageResource(
            if (index == 0) {
                R.mipmap.bg_jzpcjg_one
            } else {
                R.mipmap.bg_xlpcjg_one
            }
        )
        mDatabind.bottomBg.setBackgroundColor(
            resources.getColor(
                if (index == 0) R.color.color_22D3A3 else R.color.color_439cf7
            )
        )
        mDatabind.rootConstraintLayout.setBackgroundColor(
            resources.getColor(
                if (index == 0) R.color.color_22D3A3 else R.color.color_439cf7
            )
        )
        mDatabind.topTextTv.text = if (index == 0) "颈椎健康评测" else "情绪自动思维\n心理评测"
        mDatabind.whyQuestionTv.setTextColor(
            resources.getColor(
                if (index == 0) R.color.color_23D6A8 else R.color.color_439cf7
            )
        )


        // The tag section and its heading exist only for index 0.
        mDatabind.flowTagLayout.visibility = if (index == 0) View.VISIBLE else View.GONE
        mDatabind.recommendLine.visibility = if (index == 0) View.VISIBLE else View.GONE
        mDatabind.recommendEvaluateTextTv.visibility = if (index == 0) View.VISIBLE else View.GONE

        mDatabind.titleBar.leftView.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                onBackClicked(it)
            }
            // FILL_AND_STROKE draws the left view's text bolder.
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        // Mode 1 applies until recommendations arrive, when showTestInfo switches it to 0 before
        // setting the adapter.
        mDatabind.flowTagLayout.setTagCheckMode(1)

        if (activity != null) {
            //沉浸式状态栏
            StatusBarHelper.setTranslucent(
                activity!!
            )
            StatusBarHelper.setLightStatusBar(
                activity!!
            )
            TopInsetHelper.applyTopInset(
                mDatabind.flTranslucent,
                StatusBarHelper.getStatusBarHeight(activity!!)
            )
        }
    }

    //显示测试信息
    private fun showTestInfo(item: ToolEvaluateWhyModel.Info?) {
        //测试人数
        mDatabind.ceguoTv.text = "${item?.testNum}人测过"
        //问题数
        mDatabind.questionNumTv.text = "共${item?.dimuCount}题"
        //测试时长
        mDatabind.timeTv.text = "约${item?.testTime}分钟"
        //测试标题
        mDatabind.whyQuestionTv.text = item?.whyTitle
        //answer内容
        mDatabind.whyContentTv.text = item?.whyContent
        //测试结果
        mDatabind.whyResultTv.text = item?.whyResult

        mDatabind.getContentTv.text = item?.getContent

        mDatabind.basicContentTv.text = item?.basicContent

        //推荐
        if (item?.recommend != null) {
            // The non-null check on item?.recommend also proves item non-null, which lets
            // item.recommend be passed directly.
            mDatabind.flowTagLayout.let {
                it.setTagCheckMode(0)
                it.setItemPadding(
                    ScreenUtils.dp2px(context, 10f), ScreenUtils.dp2px(context, 8f),
                    ScreenUtils.dp2px(context, 10f), ScreenUtils.dp2px(context, 8f)
                )
                it.setTextSize(14)
                it.setItemBackground(R.drawable.flow_tag_selector)
                it.setTextColor(R.color.flow_tag_color_selector)
                it.setAdapter(
                    FlowTagAdapter(
                        context, item.recommend
                    )
                )
                it.setTagClickListener() { it2: Int -> onTagClicked(it2) }
            }
        }

    }

    //题库缓存到本地
    private fun saveTimuList(item: ToolEvaluateTiMuModel.Result) {
        // Only the timu list is stored, under one key for both test kinds, so each load replaces
        // the previous list.
        val json = toJson(item.timu)
        SpCache.putString("health_timu_list", json)
    }

    private fun onInfoLoaded(item: ToolEvaluateWhyModel.Result) {
        //显示测试信息
        showTestInfo(item.info)
    }

    inner class ClickHandler {

        fun startTest() {
            // Proceeds only when the question list has loaded and is non-empty; otherwise it shows
            // a toast and the screen stays open.
            if (mViewModel.getWhyQuestions().value?.timu != null
                && mViewModel.getWhyQuestions().value?.timu?.size!! != 0
            ) {
                // The bundle carries only the id; index picks the target, with 0 opening the
                // health fragment and anything else, null included, the psychic one.
                val fragment = Bundle().let {
                    it.putString("id", testId)
                    when (index) {
                        0 -> ToolEvaluateHealthFragment().apply { arguments = it }
                        else -> ToolEvaluatePsychicFragment().apply { arguments = it }
                    }
                }
                BaseReplaceFragmentActivity.startFragment(
                    fragment, mActivity
                )
                // Finishing after the start leaves this screen out of the back stack.
                activity?.finish()
            } else {
                ToastUtils.show("请稍候再试...")
                return
            }
        }
    }

    /**
     * Back closes the whole hosting activity instead of popping a fragment.
     */
    private fun onBackClicked(view: View) {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onTagClicked(i: Int) {

    }
}
