package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/** A level-withdraw rule of the wallet: withdraw_status 1 go answer, 2 withdraw, else done. */
class WithdrawTaskAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_withdraw_task) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        // A null money shows as "0元".
        holder.setText(R.id.moneyTv, "${item.money ?: "0"}元")
        holder.setText(
            R.id.statusTv, when (item.withdraw_status) {
                1 -> "闯关解锁"
                2 -> "可提现"
                else -> "已提现"
            }
        )
        holder.setText(
            R.id.stv_status_btn, when (item.withdraw_status) {
                1 -> "去闯关"
                2 -> "提现"
                else -> "已完成"
            }
        )
    }
}
