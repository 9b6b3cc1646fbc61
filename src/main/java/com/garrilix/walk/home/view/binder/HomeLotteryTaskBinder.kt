package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.HomeLotteryTask
import me.drakeet.multitype.ItemViewBinder

/** The lottery entry of the home list; a tap opens its page. */
class HomeLotteryTaskBinder : ItemViewBinder<HomeLotteryTask, TaskRowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: HomeLotteryTask) {
        holder.show(item.title, null, "去抽奖", item.image)
        holder.itemView.setOnClickListener { TaskRowHolder.openUrl(it.context, item.url, item.title) }
    }
}
