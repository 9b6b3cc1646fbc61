package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.RankBean

/**
 * The ranking rows after the podium; rank numbers start at 4. type 0 shows levels passed, 1 the
 * money won.
 */
class RankAdapter : RecyclerView.Adapter<RankAdapter.Holder>() {

    var type: Int = 0

    /**
     * Any new list, even the same one, redraws every row.
     */
    var dataList: List<RankBean.Result.RankItemBean>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rankTv: TextView = view.findViewById(R.id.rankNumTv)
        val nameTv: TextView = view.findViewById(R.id.rankNameTv)
        val valueTv: TextView = view.findViewById(R.id.rankValueTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_answer_rank, parent, false))

    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList?.get(position) ?: return
        // Rows start at rank 4, e.g. position 0 shows 4; ranks 1 to 3 are on the podium.
        holder.rankTv.text = (position + 4).toString()
        holder.nameTv.text = item.uname
        // Any type other than 0 shows the money.
        holder.valueTv.text = if (type == 0) "${item.guan}关" else "${item.gold}元"
    }
}
