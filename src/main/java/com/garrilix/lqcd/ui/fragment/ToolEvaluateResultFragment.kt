/*
 * Shows the outcome of one evaluation. initView parses the result JSON from the arguments into the
 * result field, fills the score and text views, then picks one of two grading methods by the
 * "type" argument. Both grading methods read the shared result field and restyle the same level
 * label, background image, background colour and tip title, so they must run after result is set.
 * A type of 0 uses the neck bands; any other value, including a missing argument, uses the mental
 * bands. Finally the status bar is made translucent and the top frame is padded below it.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import androidx.core.view.isVisible
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.utils.JsonUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateResultBinding
import com.garrilix.lqcd.viewmodel.ToolEvaluateHealthViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class ToolEvaluateResultFragment : BaseDbFragment<ToolEvaluateHealthViewModel, ToolFragmentEvaluateResultBinding>() {

    /**
     * Parsed once in initView and read by both grading methods; stays null until then.
     */
    private var result: ToolEvaluateTiMuResultModel.Result? = null

    //颈背分析结果
    private fun updateNeckResult() {
        // Requires result and its baiFen to be set, since !! throws otherwise. Bands are
        // half-open: 0–20, 21–40, 41–60, and everything else, including negatives and values above
        // 60, falls to the last branch; for example 35 lands in the second band.
        when (result?.baiFen!!) {
            in 0 until 21 -> {
                mDatabind.tvLevel.text = "良好"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_22D3A3))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_jzpcjg_one)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_22D3A3))
                mDatabind.tvTip.text = "护理小贴士"
            }

            in 21 until 41 -> {
                mDatabind.tvLevel.text = "一般"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_24bbc4))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_jzpcjg_two)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_24bbc4))
                mDatabind.tvTip.text = "护理小贴士"
            }

            in 41 until 61 -> {
                mDatabind.tvLevel.text = "较差"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_fd8824))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_jzpcjg_three)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_fd8824))
                mDatabind.tvTip.text = "护理小贴士"
            }
            else -> {
                mDatabind.tvLevel.text = "极差"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_ef4736))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_jzpcjg_four)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_ef4736))
                // Only this last band uses a different tip title from the others.
                mDatabind.tvTip.text = "建议"
            }
        }
    }

    //心理情绪 分析结果
    private fun updateMentalResult() {
        // Same precondition as the neck grading but with five bands: exactly 0, 1–30, 31–60,
        // 61–80, and anything else, including negatives; for example 70 picks the fourth band.
        when (result?.baiFen!!) {
            0 -> {
                // Hides the level label for a zero score. This overrides the visible flag that
                // initView sets just before calling this method, so that assignment must stay
                // before the call.
                mDatabind.tvLevel.isVisible = false
                mDatabind.ivBg.setImageResource(R.mipmap.bg_xlpcjg_one)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_439cf7))
                mDatabind.tvTip.text = "护理小贴士"
            }
            in 1 until 31 -> {
                mDatabind.tvLevel.text = "轻度"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_22D3A3))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_xlpcjg_two)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_22D3A3))
                mDatabind.tvTip.text = "护理小贴士"
            }

            in 31 until 61 -> {
                mDatabind.tvLevel.text = "中度"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_24bbc4))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_xlpcjg_three)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_24bbc4))
                mDatabind.tvTip.text = "护理小贴士"
            }

            in 61 until 81 -> {
                mDatabind.tvLevel.text = "重度"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_fd8824))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_xlpcjg_four)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_fd8824))
                mDatabind.tvTip.text = "护理小贴士"
            }
            else -> {
                mDatabind.tvLevel.text = "极差"
                mDatabind.tvLevel.setTextColor(resources.getColor(R.color.color_ef4736))
                mDatabind.ivBg.setImageResource(R.mipmap.bg_xlpcjg_five)
                mDatabind.viewBg.setBackgroundColor(resources.getColor(R.color.color_ef4736))
                mDatabind.tvTip.text = "建议"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        result = JsonUtils.fromJson(
            arguments?.getString("result_data"),
            ToolEvaluateTiMuResultModel.Result::class.java
        )

        // getInt here yields an Int?; when arguments are absent it is null, and null != 0 is true,
        // so the mental title and grading are used.
        val type = arguments?.getInt("type", 0)
        mDatabind.topTextView.text = if (type != 0) "负面情绪程度" else "颈椎障碍指数"

        mDatabind.clickHandler = ClickHandler()
        mDatabind.titleBar.getLeftView().setOnClickListener {
            activity?.finish()//关闭当前
        }

        // The score is shown with a percent sign appended; a null result shows "null%".
        mDatabind.whyText.text = "${result?.baiFen}%"
        mDatabind.resultFirstTitleText.text = result?.tv1
        mDatabind.descText.text = result?.tv12
        // Reset to visible each time so that only the zero-score mental branch hides it.
        mDatabind.tvLevel.isVisible = true

        if (type != 0) {
            updateMentalResult()
        } else {
            updateNeckResult()
        }

        activity?.run {
            StatusBarHelper.setTranslucent(this)
            StatusBarHelper.setLightStatusBar(this)
            // Pads the top frame by the status bar height so its content starts below the now
            // translucent bar.
            TopInsetHelper.applyTopInset(mDatabind.whyFrame, StatusBarHelper.getStatusBarHeight(this))
        }

    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_result
    }

    override fun initData() {

    }

    inner class ClickHandler {}
}
