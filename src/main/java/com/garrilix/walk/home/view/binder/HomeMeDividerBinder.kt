package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeDivider
import me.drakeet.multitype.ItemViewBinder

/** An 8dp gap between groups of the home list. */
class HomeMeDividerBinder : ItemViewBinder<HomeMeDivider, HomeMeDividerBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (8 * parent.resources.displayMetrics.density).toInt()
        )
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, item: HomeMeDivider) {}
}
