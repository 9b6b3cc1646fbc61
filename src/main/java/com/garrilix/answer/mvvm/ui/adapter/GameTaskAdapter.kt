package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean

/** One task of the task list: status 0 go do it, 1 claim the reward, 2 claimed. */
class GameTaskAdapter :
    BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: GameTaskBean.Result.TaskItemBean) {
        holder.setText(R.id.taskTitleTv, item.title ?: "")
        // A null red shows as "+0元".
        holder.setText(R.id.taskRewardTv, "+${item.red ?: "0"}元")
        holder.setText(
            R.id.stv_btn, when (item.status) {
                1 -> "领取"
                2 -> "已领取"
                else -> "去完成"
            }
        )
        // Every status but 2 stays enabled, unknown values included.
        holder.getView<android.view.View>(R.id.stv_btn).isEnabled = item.status != 2
    }
}
