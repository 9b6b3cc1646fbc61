/*
 * Binds video-type entries to rows by showing nm as the title and store_num with a "w" suffix, and
 * by loading the pvurl picture into the row's image view.
 */
package com.garrilix.lqcd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.lqcd.R
import unnamed.ImageLoader

class ToolVideoTypeListAdapter(): BaseQuickAdapter<VideoTypeListBean.Result.Data.Data_2, BaseViewHolder>(
    R.layout.tool_item_video_type_list,
    data = null
) {
    override fun convert(holder: BaseViewHolder, item: VideoTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvVideoTypeListTitle, item.nm)
        // The suffix is appended and the number is not scaled, so store_num 12 shows as "12w".
        holder.setText(R.id.tvVideoTypeListLike, item.store_num.toString() + "w")
        ImageLoader.load(
            context,
            item.pvurl,
            holder.getView<ImageView>(R.id.ivVideoTypeListPic),
            24
        )
    }
}
