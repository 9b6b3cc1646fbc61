/*
 * Shows a single question. It parses the question from the "data" argument, lists its choice
 * strings as tags in a flow layout, and records the option the user taps. The column and type
 * arguments choose the tag layout and background style. A parent page calls hasSelected and
 * getSelectedIndex to check for an answer and collect it.
 */
package com.garrilix.lqcd.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.garrilix.common.model.walk.ToolEvaluateTiMuModel.Timu
import com.garrilix.common.utils.JsonUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.ToolFragmentEvaluateListBinding
import com.garrilix.lqcd.widget.flowlayout.TagAdapter
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 单道题目的选项页面
 */
class ToolEvaluateListFragment : BaseDbFragment<BaseViewModel, ToolFragmentEvaluateListBinding>() {

    /**
     * From the "column" argument; more than one column also puts the tags on a single line with
     * 12dp spacing.
     */
    private var column : Int? = 0
    /**
     * 0 picks the health option background, and any other value picks the psychic one.
     */
    private var type : Int? = 0
    /**
     * Starts at 0, so it stands for a real choice only once hasSelection is true.
     */
    private var selectedIndex : Int? = 0
    /**
     * Set to true by the first tap and never cleared.
     */
    private var hasSelection : Boolean  = false

    override fun layoutId(): Int {
        return R.layout.tool_fragment_evaluate_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        column = arguments?.getInt("column")
        type = arguments?.getInt("type")
        // Without parseable "data" the method returns here, leaving the question and options empty
        // and no select listener set.
        val bean =
            JsonUtils.fromJson<Timu>(arguments?.getString("data"), Timu::class.java) ?: return
        // Choices are stored as a JSON string list inside the question.
        val optionList = JsonUtils.toStringList(bean.choice)

        mDatabind.questionTv.text = bean.question
        if (column!! > 1) {
            val spacedLayout = mDatabind.flowTagLayout
            spacedLayout.setHorizontalSpacing(ScreenUtils.dp2px(context, 12f))
            spacedLayout.setSingleLine(true)
        }
        val flowLayout = mDatabind.flowTagLayout
        flowLayout.setTagCheckMode(1)
        flowLayout.setSelectedPosition(-1)
        flowLayout.setItemPadding(
            ScreenUtils.dp2px(context, 15f),
            ScreenUtils.dp2px(context, 17f),
            ScreenUtils.dp2px(context, 13f),
            ScreenUtils.dp2px(context, 17f)
        )
        flowLayout.setColumnNum(column!!)
        flowLayout.setTextSize(15)
        //设置选项类型-设置类不同类型的选项卡背景样式
        if(type==0){
            //健康类
            flowLayout.setItemBackground(R.drawable.flow_tag_question_health_option_selector)
        }else{
            //心理类
            flowLayout.setItemBackground(R.drawable.flow_tag_question_psychic_option_selector)
        }
        flowLayout.setTextColor(R.color.flow_tag_question_option_color_selector)
        val mAdapter = TagAdapter(context, optionList)
        flowLayout.setAdapter(mAdapter)
        // The position is the option's index in optionList, which the parent joins into the
        // submitted answer string.
        flowLayout.setSingleSelectListener { position ->
            selectedIndex = position //当前用户选择的选项的索引
            hasSelection = true
        }

        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mActivity.setResult(Activity.RESULT_OK, Intent())
            }
        }
    }

    // 是否已选择选项
    fun hasSelected(): Boolean {
        return hasSelection
    }

    // 用户选择的索引
    fun getSelectedIndex(): Int {
        // Returns 0 when no option was tapped.
        return selectedIndex!!
    }

}
