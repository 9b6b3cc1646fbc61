package com.garrilix.walk.home.view.binder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import me.drakeet.multitype.ItemViewBinder

/** The title above a group of tasks ("每日任务"). */
class TaskCategoryTitleBinder : ItemViewBinder<HomeTaskCategoryTitle, TaskCategoryTitleBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val density = parent.resources.displayMetrics.density
        val text = TextView(parent.context).apply {
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(0xFF333333.toInt())
            setPadding((16 * density).toInt(), (14 * density).toInt(), 0, (4 * density).toInt())
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, item: HomeTaskCategoryTitle) {
        holder.text.text = item.title ?: ""
    }
}
