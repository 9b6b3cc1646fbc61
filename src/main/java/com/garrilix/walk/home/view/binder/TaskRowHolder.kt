package com.garrilix.walk.home.view.binder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R

/** The row of item_walk_task shared by the home list's task binders. */
class TaskRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.task_icon)
    val title: TextView = itemView.findViewById(R.id.task_title)
    val desc: TextView = itemView.findViewById(R.id.task_desc)
    val button: TextView = itemView.findViewById(R.id.task_btn)

    fun show(title: String?, desc: String?, button: String?, image: String?) {
        this.title.text = title ?: ""
        this.desc.text = desc ?: ""
        this.desc.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.button.text = button ?: "去完成"
        if (image.isNullOrEmpty()) {
            icon.setImageDrawable(null)
        } else {
            Glide.with(icon).load(image).into(icon)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
            TaskRowHolder(inflater.inflate(R.layout.item_walk_task, parent, false))

        /** Opens a task's web page; nothing for an empty address. */
        fun openUrl(context: Context, url: String?, title: String?) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra("Url", url)
                .putExtra("Title", title ?: "")
                .putExtra("Task", "H5")
            context.startActivity(intent)
        }
    }
}
