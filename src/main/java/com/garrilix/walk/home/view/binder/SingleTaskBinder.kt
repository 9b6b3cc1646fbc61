package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.NewHomeSingleTask
import me.drakeet.multitype.ItemViewBinder

/** A single task card of the home list; a tap opens its page. */
class SingleTaskBinder : ItemViewBinder<NewHomeSingleTask, TaskRowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: NewHomeSingleTask) {
        holder.show(item.title, item.desc, "去完成", item.image)
        holder.itemView.setOnClickListener { TaskRowHolder.openUrl(it.context, item.url, item.title) }
    }
}
