package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.utils.TimeFormatUtils
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/**
 * The video task: while its remaining time runs the button shows it; afterwards a tap goes to the
 * video page.
 */
class VideoTaskBinder : ItemViewBinder<VideoTaskInfo, TaskRowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TaskRowHolder =
        TaskRowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: TaskRowHolder, item: VideoTaskInfo) {
        val remain = item.data?.remain_time ?: 0
        holder.show(item.data?.title ?: "看视频赚金币", null, if (remain > 0) TimeFormatUtils.formatTime(remain.toLong()) else "去观看", null)
        holder.itemView.setOnClickListener {
            if ((item.data?.remain_time ?: 0) <= 0) {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
            }
        }
    }
}
