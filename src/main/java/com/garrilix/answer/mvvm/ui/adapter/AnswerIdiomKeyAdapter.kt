package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.AnswerKeyBean

/** The key pad under the board: a used key (hide) is hidden, a disabled one greyed. */
class AnswerIdiomKeyAdapter : BaseQuickAdapter<AnswerKeyBean, BaseViewHolder>(R.layout.item_answer_idiom_key) {

    override fun convert(holder: BaseViewHolder, item: AnswerKeyBean) {
        val tv = holder.getView<TextView>(R.id.idiomKeyTv)
        tv.text = item.answer_str
        // INVISIBLE keeps the key's place, so the keys after it do not shift.
        holder.itemView.visibility = if (item.hide) View.INVISIBLE else View.VISIBLE
        holder.itemView.isEnabled = item.keyEnable
        tv.alpha = if (item.keyEnable) 1f else 0.4f
        // The selected state marks the key that showGuide points at.
        holder.itemView.isSelected = item.showGuide
    }
}
