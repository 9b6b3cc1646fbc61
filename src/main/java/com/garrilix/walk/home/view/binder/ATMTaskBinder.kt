package com.garrilix.walk.home.view.binder

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.utils.MoneyFormatter
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import me.drakeet.multitype.ItemViewBinder

/** The balance withdraw task; a tap opens the withdraw page. */
class ATMTaskBinder : ItemViewBinder<ATMTaskInfo, TaskRowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: ATMTaskInfo) {
        holder.show(item.title, "¥" + MoneyFormatter.format(item.money), "去提现", null)
        holder.itemView.setOnClickListener {
            it.context.startActivity(Intent(it.context, AtmWithDrawActivity::class.java))
        }
    }
}
