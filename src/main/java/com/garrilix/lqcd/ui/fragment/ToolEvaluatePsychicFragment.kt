/*
 * Runs a paged questionnaire. The question list is read as JSON from SpCache and shown in a
 * ViewPager2, and the prev/next buttons step through it. A page-change callback keeps
 * currentPosition, the button labels and the counter in step with the pager. NavigationHandler
 * will not advance until the current page fragment reports an answer. On the last page it joins
 * every page's answer into a comma-separated string and submits it with toolId through the view
 * model. The result LiveData then opens the result screen and finishes this activity.
 */
package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.reflect.TypeToken
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePsychicBinding
import com.garrilix.lqcd.ext.setupPsychicTimuPager
import com.garrilix.lqcd.viewmodel.ToolEvaluatePsychicViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.TestListRefreshEvent
import unnamed.SpCache
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class ToolEvaluatePsychicFragment : BaseDbFragment<ToolEvaluatePsychicViewModel, ToolFragmentEvaluatePsychicBinding>() {

    /**
     * Index of the page now shown. Only the page-change callback writes it, and NavigationHandler
     * uses it to find the page fragment and to step.
     */
    private var currentPosition: Int = 0

    /**
     * Questions parsed in initView. Its size decides which page counts as last, both for the
     * button label and in onNextClick.
     */
    var timuList: List<ToolEvaluateTiMuModel.Timu>? = null
        private set

    /**
     * Tool id from the "id" argument, sent with the submitted answers.
     */
    private var toolId: String? = ""


    override fun createObserver() {
        super.createObserver()
        // Any result posted here leaves this screen through showResult.
        mViewModel.getPsychicResult().observe(viewLifecycleOwner) { result ->
            showResult(result)
        }

    }

    override fun initData() {
        // The button labels depend only on the selected position, so they are recomputed on every
        // page change, including the first selection.
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                Log.e("devuser", "selectPosition:$currentPosition")
                when {
                    position == 0 -> {
                        // 第一页，隐藏上一题按钮，显示下一题按钮
                        mDatabind.prevButton.visibility = View.GONE
                        mDatabind.nextButton.visibility = View.VISIBLE
                        mDatabind.nextButton.text = "下一题"
                    }

                    // With a single question, position 0 takes the first branch and the label
                    // stays 下一题. onNextClick still treats that page as last and submits.
                    timuList != null && position == (timuList!!.size - 1) -> {
                        // 最后一页，显示提交按钮
                        mDatabind.prevButton.visibility = View.VISIBLE
                        mDatabind.nextButton.visibility = View.VISIBLE
                        mDatabind.nextButton.text = "提交"
                    }

                    else -> {
                        // 其他页面，显示上一题和下一题按钮
                        mDatabind.prevButton.visibility = View.VISIBLE
                        mDatabind.nextButton.visibility = View.VISIBLE
                        mDatabind.nextButton.text = "下一题"
                    }
                }
                // 更新计数器文本
                mDatabind.questionNumberText.text = "${position + 1}/${timuList?.size}"
            }
        })
    }


    override fun initView(savedInstanceState: Bundle?) {
        toolId = arguments?.getString("id")
        // The TypeToken keeps the element type so Gson builds Timu objects rather than maps.
        timuList = JsonUtils.fromJson<List<ToolEvaluateTiMuModel.Timu>>(
            SpCache.getString("health_timu_list"),
            object : TypeToken<List<ToolEvaluateTiMuModel.Timu>>() {}.type
        )
        // The background must be a GradientDrawable, such as a shape drawable, or this cast throws
        // ClassCastException.
        val drawable2 = mDatabind.nextButton.background as GradientDrawable
        drawable2.setColor(resources.getColor(R.color.color_439cf7))
        mDatabind.nextButton.background = drawable2
        mDatabind.titleBar.leftView.setOnClickListener {
            onLeftClick(it)
        }
        mDatabind.titleBar.titleView.paint.setFakeBoldText(true)

        // The pager is only filled when there is at least one question; a null list throws here
        // through !!.
        if (timuList!!.isNotEmpty()) {
            mDatabind.viewPager.setupPsychicTimuPager(requireActivity(), timuList!!)
        }
        mDatabind.setClickHandler(NavigationHandler())
        activity?.let {
            StatusBarHelper.setTranslucent(it)
            TopInsetHelper.applyTopInset(mDatabind.translucentFrame, StatusBarHelper.getStatusBarHeight(it))
        }
        // Registers a launcher whose OK result is passed on to the host activity by
        // handleActivityResult.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result ->
            handleActivityResult(result)
        })
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_psychic
    }


    fun submitOption(selectOptionResult: String) {
        // The !! throws if the fragment was created without an "id" argument.
        mViewModel.requestEvaluateTiMuSubmit(toolId!!, selectOptionResult)
    }



    private fun onLeftClick(view: View) {
        activity?.finish()
    }

    /**
     * On RESULT_OK from a launched activity, marks the host activity's own result as OK with an
     * empty Intent.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = Intent()
            mActivity.setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * Hands the result to ToolEvaluateResultFragment as JSON under "result_data", with type 1. It
     * then posts TestListRefreshEvent so subscribers reload their lists, and closes this screen.
     */
    private fun showResult(result: ToolEvaluateTiMuResultModel.Result) {
        val resultFragment = ToolEvaluateResultFragment()
        val bundle = Bundle()
        bundle.putString("result_data", JsonUtils.toJson(result))
        bundle.putInt("type", 1)
        resultFragment.arguments = bundle
        BaseReplaceFragmentActivity.startFragment(resultFragment, activity)
        EventBus.getDefault().post(TestListRefreshEvent())
        activity?.finish()

    }

    inner class NavigationHandler() {
        /**
         * Steps back one page; the page-change callback then updates currentPosition.
         */
        fun onPrevClick() {

            // 上一题
            mDatabind.viewPager.setCurrentItem(
                currentPosition - 1
            )
        }

        fun onNextClick() {
            // 下一题

            // 找到当前显示的 Fragment
            val currentFragment = activity?.supportFragmentManager?.findFragmentByTag("f$currentPosition")
            // A list page needs a chosen option and a seekbar page needs a value above 0. A
            // fragment of any other type, or none found, passes unchecked.
            when (currentFragment) {
                is ToolEvaluateListFragment -> {
                    if (currentFragment.hasSelected()) {
                    } else {
                        ToastUtils.show("请先选择某一个选项")
                        return
                    }
                }

                is ToolEvaluatePsychicSeekbarFragment -> {
                    if (currentFragment.isMoved) {
                    } else {
                        ToastUtils.show("请先滑动选择")
                        return
                    }
                }
            }

            val isLast = if (timuList != null) currentPosition == timuList!!.size - 1  else false;
            if (!isLast) {
                mDatabind.viewPager.setCurrentItem(currentPosition + 1)
            } else {
                // 最后一页，收集所有答案并提交
                val builder = StringBuilder()
                // Answers are appended in page order: list pages give the selected index and
                // seekbar pages give progress. A page whose fragment is not found adds nothing.
                for (i in timuList!!.indices) {
                    val fragment = activity?.supportFragmentManager?.findFragmentByTag("f$i")
                    when (fragment) {
                        is ToolEvaluateListFragment -> {
                            builder.append(fragment.getSelectedIndex()).append(",")
                        }
                        is ToolEvaluatePsychicSeekbarFragment -> {
                            builder.append(fragment.progress).append(",")
                        }
                    }
                }

                // Drops the trailing comma, so "2,50," becomes "2,50".
                builder.replace(builder.length - 1, builder.length, "")
                submitOption(builder.toString())
            }
        }
    }

}
