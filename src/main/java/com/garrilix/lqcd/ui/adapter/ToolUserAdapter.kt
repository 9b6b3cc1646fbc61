/*
 * Binds each ToolWalkUserModel.Result.MyList entry to a tool_item_user row by setting its title
 * text and loading its icon into the ImageView through ImageLoader with the adapter's context.
 */
package com.garrilix.lqcd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.lqcd.R
import unnamed.ImageLoader

class ToolUserAdapter() : BaseQuickAdapter<ToolWalkUserModel.Result.MyList, BaseViewHolder>(R.layout.tool_item_user,null) {
    override fun convert(holder: BaseViewHolder, item: ToolWalkUserModel.Result.MyList) {
        holder.setText(R.id.tvUserTitle, item.title)
        ImageLoader.load(context,item.icon,holder.getView<ImageView>(R.id.ivUserSetting))
    }
}
