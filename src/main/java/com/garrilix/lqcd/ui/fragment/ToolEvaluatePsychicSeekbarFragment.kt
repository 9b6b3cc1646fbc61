/*
 * Shows one question answered with a SeekBar; the Timu arrives as JSON in the "data" argument. As
 * the bar moves, the listener stores progress and isMoved, which the parent pager reads before
 * advancing and when submitting. The listener also slides a bubble label along the bar, showing
 * the value and a severity word. The bubble's width is measured after layout and used to stop it
 * running off the right edge.
 */
package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePsychicSeekbarBinding
import com.garrilix.lqcd.viewmodel.ToolEvaluatePsychicSeekbarViewModel
import com.garrilix.mvvm.base.BaseDbFragment

class ToolEvaluatePsychicSeekbarFragment :
    BaseDbFragment<ToolEvaluatePsychicSeekbarViewModel, ToolFragmentEvaluatePsychicSeekbarBinding>() {

    /**
     * The bubble's margin params, reused on each change to set leftMargin.
     */
    var tipLayoutParams: ViewGroup.MarginLayoutParams? = null
        private set

    /**
     * The bubble's measured width in px, 0 until measureSliderWidth has run after layout.
     */
    var sliderWidth = 0
        private set
    /**
     * True only while the value is above 0; dragging back to 0 clears it again.
     */
    var isMoved: Boolean = false
    var progress: Int = 0
    override fun initView(savedInstanceState: Bundle?) {
        val data = JsonUtils.fromJson<ToolEvaluateTiMuModel.Timu>(
            arguments?.getString("data"),
            ToolEvaluateTiMuModel.Timu::class.java
        )
        mDatabind.questionText.text = data.question
        // Posting defers the measurement until after layout, when measuredWidth is set.
        mDatabind.bubble.post { measureSliderWidth() }
        tipLayoutParams = mDatabind.bubble.layoutParams as ViewGroup.MarginLayoutParams


        val registerForActivityResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { result ->
                handleActivityResult(result)
            })

        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                this@ToolEvaluatePsychicSeekbarFragment.progress = progress
                isMoved = progress > 0
                // 根据Slider的位置计算提示框的位置
                mDatabind.bubble.text = "$progress%轻度"
                // The usable width is the screen width minus 30dp. For example, with a 1080px
                // screen and 90px for 30dp, progress 50 gives 50 * 990 / 100 = 495.
                val left =
                    progress * (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 30f)) / 100
                var offset = left
                // Clamps when the bubble plus a 15dp margin would pass the screen edge. With
                // sliderWidth 150, progress 95 gives left 940, and 940 + 150 + 45 > 1080, so the
                // offset becomes 930.
                if (offset + sliderWidth + ScreenUtils.dp2px(context, 15f) > ScreenUtils.getScreenWidth(
                        context
                    )
                ) {
                    offset = ScreenUtils.getScreenWidth(context) - sliderWidth
                }
                tipLayoutParams?.leftMargin = offset
                mDatabind.bubble.layoutParams = tipLayoutParams

                // The first matching range wins, so 30 gives 轻度, 60 gives 中度 and 80 gives 重度.
                val desc = when (progress) {
                    in 0..30 -> {
                        "轻度"
                    }

                    in 30..60 -> {
                        "中度"
                    }

                    in 60..80 -> {
                        "重度"
                    }

                    in 80..100 -> {
                        "极度"
                    }

                    else -> {
                        ""
                    }
                }
                // Replaces the text set earlier in this callback.
                mDatabind.bubble.text = "$progress$desc "
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_psychic_seekbar
    }


    /**
     * On RESULT_OK from a launched activity, marks the host activity's result as OK with an empty
     * Intent.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = Intent()
            mActivity.setResult(Activity.RESULT_OK, data)
        }
    }

    private fun measureSliderWidth() {
        val width = mDatabind.bubble.measuredWidth
        sliderWidth = width
    }

}
