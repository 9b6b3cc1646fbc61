package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.utils.MoneyFormatter
import com.garrilix.common.utils.TimeFormatUtils
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/**
 * A daily task row: progress towards its goal and, once reached, its money to withdraw. A tap
 * reports the task (RecordTaskEvent): to withdraw when it is done, to start it otherwise; while
 * its countdown runs it is not tappable.
 */
class ListTaskBinder(private val listType: Int, private val from: Int) :
    ItemViewBinder<ListBean, TaskRowHolder>() {

    companion object {
        /** The adapter position of the first task row bound, or -1 before any. */
        @JvmStatic
        var lastIndex = -1
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: ListBean) {
        val position = getPosition(holder)
        if (lastIndex == -1 || position < lastIndex) lastIndex = position
        val need = item.need_num ?: 0
        val done = need > 0 && item.finish_num >= need
        val desc = if (need > 0) "${item.desc ?: ""} (${minOf(item.finish_num, need)}/$need)" else item.desc
        val button = when {
            item.countdown > 0 -> TimeFormatUtils.formatTime(item.countdown.toLong())
            done && item.money > 0 -> "提现" + MoneyFormatter.format(item.money) + "元"
            else -> item.btn_text
        }
        holder.show(item.name, desc, button, item.icon)
        holder.itemView.setOnClickListener {
            if (item.countdown > 0) return@setOnClickListener
            EventBus.getDefault().post(RecordTaskEvent(item, done && item.money > 0, false))
        }
    }
}
