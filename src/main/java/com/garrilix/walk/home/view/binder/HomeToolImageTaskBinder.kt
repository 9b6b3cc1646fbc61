package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.HomeToolImageTask
import me.drakeet.multitype.ItemViewBinder

/** The tool video task of the home list; a tap runs [onTaskClick] (the list's owner decides). */
class HomeToolImageTaskBinder(private val onTaskClick: Runnable) :
    ItemViewBinder<HomeToolImageTask, TaskRowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: HomeToolImageTask) {
        holder.show("", null, "去看看", item.image)
        holder.itemView.setOnClickListener { onTaskClick.run() }
    }
}
