package com.garrilix.answer.mvvm.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCharsBean

/**
 * The 9 x 9 idiom board. A cell with id -1 is no part of any idiom and stays empty; a blank
 * (isSpace) shows what the player put in: green when finished, red when it is not the right
 * character, outlined while selected.
 */
class AnswerIdiomAdapter : BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.item_answer_idiom) {

    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        val tv = holder.getView<TextView>(R.id.idiomTv)
        // A cell with id -1 returns early; the reset below is needed because holders are reused.
        if (item.id == -1) {
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        tv.text = item.idiom
        // Order matters: a finished cell stays green even when its text differs from rightKey; an
        // empty blank gets the plain blank colour.
        val color = when {
            item.isComplete -> Color.parseColor("#2E9E4F")
            item.isSpace && item.idiom.isNotEmpty() && item.idiom != item.rightKey -> Color.parseColor("#F0393A")
            item.isSpace -> Color.parseColor("#B86B1F")
            else -> Color.parseColor("#333333")
        }
        tv.setTextColor(color)
        holder.itemView.isSelected = item.select
        // A selected blank is dimmed to 0.7; other cells stay fully opaque.
        holder.itemView.alpha = if (item.isSpace && item.select) 0.7f else 1f
    }
}
