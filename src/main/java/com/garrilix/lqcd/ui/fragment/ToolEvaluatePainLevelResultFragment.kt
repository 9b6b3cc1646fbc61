/*
 * Shows the outcome of a pain assessment, parsed from the JSON that the evaluation screen passes
 * under "result_data". The score and level text come straight from the result. The score band
 * chooses the tag text and color, the background image and the color bar together, so each band's
 * tag and bar share one color. The back button finishes the activity, and the header is inset
 * below the translucent status bar.
 */
package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.model.walk.ToolEvaluateTiMuResultModel
import com.garrilix.common.utils.JsonUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluatePaintLevelResultBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

/**
 * 评估疼痛级别结果
 * 
 */
class ToolEvaluatePainLevelResultFragment() :
    BaseDbFragment<BaseViewModel, ToolFragmentEvaluatePaintLevelResultBinding>() {

    override fun layoutId() = R.layout.tool_fragment_evaluate_paint_level_result


    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Turns the JSON string back into the result model that the evaluation screen serialized.
        val result = JsonUtils.fromJson(
            arguments?.getString("result_data"),
            ToolEvaluateTiMuResultModel.Result::class.java
        )
        mDatabind.scoreText.setText(result?.baiFen.toString())
        mDatabind.levelText.setText(result.tv1)
        // Shown before branching so that every band displays the tag; the zero branch sets it
        // again.
        mDatabind.tvLevelTag.visibility=View.VISIBLE
        // Bands here use half-open ranges: 0, 1..3, 4..6, and everything else, including negatives
        // and values over 10, falls to severe.
        if(  result.baiFen==0){
            mDatabind.tvLevelTag.setText("无疼痛状态")
            mDatabind.tvLevelTag.visibility=View.VISIBLE
            // Every branch sets the tag's color and the bar's background to the same color and
            // picks its own background image.
            mDatabind.tvLevelTag.setTextColor(resources.getColor(R.color.color_22D3A3))
            mDatabind.ivBg.setImageResource(R.mipmap.bg_tdpcjg_one)
            mDatabind.colorBar.setBackgroundColor(resources.getColor(R.color.color_22D3A3));

        }else if (  1<=result.baiFen&&result.baiFen<4){
            mDatabind.tvLevelTag.setText("轻度疼痛")
            mDatabind.tvLevelTag.setTextColor(resources.getColor(R.color.color_24bbc4))
            mDatabind.ivBg.setImageResource(R.mipmap.bg_tdpcjg_two)
            mDatabind.colorBar.setBackgroundColor(resources.getColor(R.color.color_24bbc4));

        }else if (  4<=result.baiFen&&result.baiFen<7){
            mDatabind.tvLevelTag.setText("中度疼痛")
            mDatabind.tvLevelTag.setTextColor(resources.getColor(R.color.color_fd8824))
            mDatabind.ivBg.setImageResource(R.mipmap.bg_tdpcjg_three)
            mDatabind.colorBar.setBackgroundColor(resources.getColor(R.color.color_fd8824));

        }else{
            mDatabind.tvLevelTag.setText("重度疼痛")
            mDatabind.tvLevelTag.setTextColor(resources.getColor(R.color.color_ef4736))
            mDatabind.ivBg.setImageResource(R.mipmap.bg_tdpcjg_four)
            mDatabind.colorBar.setBackgroundColor(resources.getColor(R.color.color_ef4736));

        }

        // Assigned to the binding's click variable, although the class declares no handlers.
        mDatabind.clickProxy= ClickProxy()
        mDatabind.titleBar.leftView.setOnClickListener {
            activity?.finish()
        }
        //沉浸式处理
        activity?.let { StatusBarHelper.setTranslucent(it) }
        activity?.let {
            TopInsetHelper.applyTopInset(mDatabind.levelLayout, StatusBarHelper.getStatusBarHeight(it))
        }

        // Only when a launched activity returns RESULT_OK does this screen's activity report
        // RESULT_OK with an empty intent.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    // 点击代理
    inner class ClickProxy {


    }


}
