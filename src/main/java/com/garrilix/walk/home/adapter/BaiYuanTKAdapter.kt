/*
 * Binds a list of roll entries into an endlessly repeating RecyclerView. The adapter reports
 * Int.MAX_VALUE items, and each bind maps its position back into the real list by modulo, loads
 * the avatar image and sets the text. setItems replaces the list and refreshes every row.
 */
package com.garrilix.walk.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.walk.R
import unnamed.ImageLoader

class BaiYuanTKAdapter : RecyclerView.Adapter<BaiYuanTKAdapter.ViewHolder>() {

    private var items: List<BaiYuanListBean.RollData> = emptyList()

    // 无限循环滚动，实际数据按 position 取模
    override fun getItemCount(): Int = Int.MAX_VALUE

    fun setItems(data: List<BaiYuanListBean.RollData>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bai_yuan_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With no data the row is not rebound, which also keeps the modulo below from dividing by
        // zero.
        if (items.isEmpty()) return

        // The position wraps by modulo. For example, with 3 items, position 7 binds items[1].
        val item = items[position % items.size]

        ImageLoader.load(
            AppConfig.appContext,
            item.touxiang ?: "",
            holder.icon
        )

        holder.text.text = item.text
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.huo_dong_iv)
        val text: TextView = view.findViewById(R.id.huo_dong_tv)
    }

}
