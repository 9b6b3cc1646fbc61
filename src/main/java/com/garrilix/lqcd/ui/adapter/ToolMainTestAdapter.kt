/*
 * Fills a test row from a ToolMainTestModel.Result.MyList entry: the title and subtitle, then the
 * tester count, question count and duration with Chinese labels. It also loads classImage into
 * ivTest through ImageLoader.
 */
package com.garrilix.lqcd.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.model.walk.ToolMainTestModel
import com.garrilix.lqcd.R
import unnamed.ImageLoader

class ToolMainTestAdapter(): BaseQuickAdapter<ToolMainTestModel.Result.MyList, BaseViewHolder>(
    R.layout.tool_item_main_test,
    data = null
) {
    override fun convert(holder: BaseViewHolder, item: ToolMainTestModel.Result.MyList) {
        holder.setText(R.id.tvTestTitle, item.className)
        holder.setText(R.id.tvTestContent, item.subTitle)
        // Numbers are joined to fixed labels, so testNum 120 gives "120人测过" and dimuCount 10 gives
        // "共10题".
        holder.setText(R.id.tvTestPeople, item.testNum.toString() + "人测过")
        holder.setText(R.id.tvTestNum, "共" + item.dimuCount + "题")
        holder.setText(R.id.tvTestMinute, "约" + item.testTime + "分钟")
        ImageLoader.load(context,item.classImage,holder.getView<ImageView>(R.id.ivTest))
    }
}
