package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.HomeSingleImageTask
import me.drakeet.multitype.ItemViewBinder

/** An image task of the home list; a tap opens its page. */
class HomeSingleImageTaskBinder : ItemViewBinder<HomeSingleImageTask, TaskRowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: HomeSingleImageTask) {
        holder.show("", null, "去看看", item.image)
        holder.itemView.setOnClickListener { TaskRowHolder.openUrl(it.context, item.url, "") }
    }
}
