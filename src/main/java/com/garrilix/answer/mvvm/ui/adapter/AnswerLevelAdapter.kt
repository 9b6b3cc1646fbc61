package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCGInfoBean

/** The row of levels above the board: passed (gkStatus 1), the current one, and those to come. */
class AnswerLevelAdapter : BaseQuickAdapter<IdiomCGInfoBean.IdiomLevel, BaseViewHolder>(R.layout.item_answer_level) {

    override fun convert(holder: BaseViewHolder, item: IdiomCGInfoBean.IdiomLevel) {
        val tv = holder.getView<TextView>(R.id.levelTv)
        tv.text = item.gkNum.toString()
        val color = when {
            // The current level is checked first, so it shows red even when gkStatus is 1.
            item.gkNum == item.currentGk -> Color.parseColor("#F0393A")
            item.gkStatus == 1 -> Color.parseColor("#2E9E4F")
            else -> Color.parseColor("#999999")
        }
        tv.setTextColor(color)
        holder.setText(R.id.levelMsgTv, item.withdraMsg)
    }
}
