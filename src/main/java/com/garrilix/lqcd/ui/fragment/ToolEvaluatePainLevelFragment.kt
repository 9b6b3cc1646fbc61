/*
 * Lets the user pick a pain score on a seek bar and submits it for the record named by the "id"
 * argument. initView reads that id, works out the track width, and wires the seek bar so each move
 * sets painScore, slides the floating indicator along the track and labels it with the score and
 * its band; it then requests the question list. createObserver shows the first question's text.
 * When the submit result arrives, it opens the result screen with the result as JSON, posts a
 * list-refresh event and finishes this activity.
 */
package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePainLevelBinding
import com.garrilix.lqcd.viewmodel.ToolEvaluatePainLevelViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.TestListRefreshEvent
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

/**
 * 评估疼痛级别
 *
 */
class ToolEvaluatePainLevelFragment :
    BaseDbFragment<ToolEvaluatePainLevelViewModel, ToolFragmentEvaluatePainLevelBinding>() {
    /**
     * Stays 0 until the posted measurement runs after layout, so an early seek-bar change clamps
     * without the label's width.
     */
    var indicatorWidth = 0
    var painScore = 0
    private var recordId: String? = ""
    var trackWidth = 0

    var indicatorParams: ViewGroup.MarginLayoutParams? = null

    override fun layoutId() = R.layout.tool_fragment_evaluate_pain_level

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        recordId = arguments?.getString("id")
        mDatabind.click= SubmitProxy()
        mDatabind.titleBar.leftView.setOnClickListener {
            activity?.finish()
        }
        mDatabind.titleBar.titleView.paint.isFakeBoldText = true
        mDatabind.viewModel = mViewModel
        // Track span is the screen width less 30dp: a 1080px screen at density 3 gives 1080 - 90 =
        // 990.
        trackWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 30f)

        // Measured width is only known after layout, so it is read in a posted runnable rather
        // than directly.
        mDatabind.indicatorView.post {
            indicatorWidth = mDatabind.indicatorView.getMeasuredWidth()
        }

        // Captured once and mutated on every progress change, then handed back to the view.
        indicatorParams = mDatabind.indicatorView.getLayoutParams() as ViewGroup.MarginLayoutParams
        //沉浸式处理
        activity?.let { StatusBarHelper.setTranslucent(it) }
        activity?.let {
            TopInsetHelper.applyTopInset(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }
        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Truncates progress to tenths: 57 gives 5.7, stored as 5; 100 gives 10.
                painScore =(progress * 1.0f / 10).toInt()
                // Integer math, multiplied before dividing: trackWidth 990 at progress 50 gives
                // 495.
                var marginLeft: Int = (trackWidth * progress / 100)
                // If the label plus a 15dp gap would pass the screen's right edge, the label is
                // pinned so its right edge meets the screen edge.
                if (indicatorWidth + marginLeft + ScreenUtils.dp2px(
                        context,
                        15f
                    ) > ScreenUtils.getScreenWidth(context)
                ) {
                    marginLeft = ScreenUtils.getScreenWidth(context) - indicatorWidth
                }
                indicatorParams?.leftMargin = marginLeft

                // Reassigning layoutParams requests a relayout; changing leftMargin alone does not
                // move the view.
                mDatabind.indicatorView.layoutParams = indicatorParams
                var text = ""
                // Bands are 0, 1–3, 4–6 and 7–10; a score outside them leaves the band text empty.
                if (painScore == 0) {
                    text = "无疼痛状态"
                } else if (painScore in 1..3) {
                    text = "轻度疼痛"
                } else if (painScore in 4..6) {
                    text = "中度疼痛"
                } else if (painScore in 7..10) {
                    text = "重度疼痛"
                }
                mDatabind.indicatorView.text = "$painScore 分 $text"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Throws if the "id" argument was not supplied.
        mViewModel.requestEvaluateTimuList(recordId!!)
    }

    override fun createObserver() {
        super.createObserver()

        // Only the first question is displayed; an empty list leaves the text unchanged, and a
        // null list throws.
        mViewModel.getPainQuestions().observe(viewLifecycleOwner) { result ->
            result.timu!!.let {
                if (it.size > 0) {
                    mDatabind.questionTv.text = it[0].question
                }
            }
        }
        // Each emission opens the result screen with the result serialized under "result_data",
        // then closes this one.
        mViewModel.getPainResult().observe(viewLifecycleOwner) { result ->
            val fragment = ToolEvaluatePainLevelResultFragment()
            val bundle = Bundle()
            bundle.putString("result_data", JsonUtils.toJson(result))
            fragment.arguments = bundle
            BaseReplaceFragmentActivity.startFragment(fragment, activity)
            EventBus.getDefault().post(TestListRefreshEvent())
            activity?.finish()
        }
    }

    /**
     * The score is sent as its decimal string, e.g. "7".
     */
    fun submitOption(selectOptionResult: String) {
        mViewModel.requestEvaluateTiMuSubmit(recordId!!, selectOptionResult)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // 点击代理
    inner class SubmitProxy {
       /**
        * Sends the current painScore, which is still 0 if the seek bar was never moved.
        */
       fun onSubmit() {
            submitOption(painScore.toString())
        }

    }


}
