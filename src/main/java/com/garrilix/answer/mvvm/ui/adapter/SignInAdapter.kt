package com.garrilix.answer.mvvm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerSignInBean

/** A row of days of the home sign-in popup: the day, its money, and 已签 once signed (is_signed 1). */
class SignInAdapter(
    private val context: Context,
    private val list: List<AnswerSignInBean.Result.Daily_gold>?
) : RecyclerView.Adapter<SignInAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dayTv: TextView = view.findViewById(R.id.signDayTv)
        val moneyTv: TextView = view.findViewById(R.id.signMoneyTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_answer_sign_in, parent, false))

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list?.get(position) ?: return
        // A null is_today counts as not today.
        holder.dayTv.text = if (item.is_today == true) "今天" else "第${item.day}天"
        // Only is_signed 1 counts as signed; null and other values show the money.
        holder.moneyTv.text = if (item.is_signed == 1) "已签" else "¥${item.money}"
        holder.itemView.isSelected = item.is_today == true
    }
}
