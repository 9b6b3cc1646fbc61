package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/**
 * A day of the puzzle page's sign-in grid. Here is_signed 1 means the day can still be taken
 * (make-up for a past day, claim for today); the selected day is marked.
 */
class SignInQYAdapter :
    BaseQuickAdapter<AnswerSignInBean.Result.Daily_gold, BaseViewHolder>(R.layout.item_answer_sign_in) {

    override fun convert(holder: BaseViewHolder, item: AnswerSignInBean.Result.Daily_gold) {
        holder.setText(R.id.signDayTv, if (item.day == item.today) "今天" else "第${item.day}天")
        val text = when {
            // A null day counts as 0, so it is taken as past. With today 3: signable day 2 shows
            // 补签, signable day 3 the money, unsignable day 2 已领, day 5 the money.
            item.is_signed == 1 && (item.day ?: 0) < item.today -> "补签"
            item.is_signed == 1 -> "¥${item.money}"
            (item.day ?: 0) <= item.today -> "已领"
            else -> "¥${item.money}"
        }
        holder.setText(R.id.signMoneyTv, text)
        holder.itemView.isSelected = item.isSelect
    }
}
