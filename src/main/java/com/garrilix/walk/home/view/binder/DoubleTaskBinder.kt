package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import me.drakeet.multitype.ItemViewBinder

/** Two task cards side by side; a tap opens the tapped card's page in [activity]. */
class DoubleTaskBinder(private val activity: FragmentActivity) :
    ItemViewBinder<NewHomeDoubleTask, DoubleTaskBinder.Holder>() {

    class Holder(view: View, val cards: List<TaskRowHolder>) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val cards = List(2) {
            val card = TaskRowHolder.create(inflater, row)
            row.addView(card.itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            card
        }
        return Holder(row, cards)
    }

    override fun onBindViewHolder(holder: Holder, item: NewHomeDoubleTask) {
        val tasks = item.items ?: emptyList()
        holder.cards.forEachIndexed { i, card ->
            val task = tasks.getOrNull(i)
            card.itemView.visibility = if (task == null) View.INVISIBLE else View.VISIBLE
            if (task != null) {
                card.show(task.title, task.desc, "去完成", task.image)
                card.itemView.setOnClickListener { TaskRowHolder.openUrl(activity, task.url, task.title) }
            }
        }
    }
}
