/*
 * Binds vacation rows: each VacationBean fills the title, description, a month/day date, the
 * weekday and the range text, then sets the same today, upcoming or passed countdown badge as the
 * holiday list. The divider is hidden on the last row. Rows appear only after a list is supplied,
 * because the adapter starts with data = null.
 */
package com.garrilix.lqcd.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lqcd.R

class VacationRecyclerAdapter : BaseQuickAdapter<VacationRecyclerAdapter.VacationBean, BaseViewHolder>(
    R.layout.item_vocation_list, data = null) {

    /**
     * The year and lunar values are held but not shown by convert. The desc, range and weekDay
     * strings are displayed exactly as given.
     */
    data class VacationBean(
        val holiday: String,
        val year: Int,
        val month: Int,
        val day: Int,
        val weekDay: String,
        val lunar: String,
        val range: String,
        val desc: String,
        val howManyDays: Int
    )

    override fun convert(holder: BaseViewHolder, item: VacationBean) {
        holder.getView<TextView>(R.id.item_holder_title_tv).text = item.holiday
        holder.getView<TextView>(R.id.item_holder_date_detail_tv).text = item.desc
        /**
         * The date uses a slash form, so month 10 and day 1 show as "10/1".
         */
        holder.getView<TextView>(R.id.item_holder_day_tv).text = "${item.month}/${item.day}"
        /**
         * The weekday string goes into the view that the holiday layout uses for the month.
         */
        holder.getView<TextView>(R.id.item_holder_month_tv).text = item.weekDay
        holder.getView<TextView>(R.id.item_holder_range_tv).text = item.range

        /**
         * The thresholds and colours match the holiday adapter, so howManyDays 0 shows "今天", 7
         * shows "7天后" and -1 shows "已过" in grey.
         */
        holder.getView<ShapeTextView>(R.id.item_holder_how_many_days_tv).apply {
            when {
                item.howManyDays == 0 -> {
                    text = "今天"
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00d05c50"))
                    setTextColor(Color.parseColor("#ffe64d3d"))
                }
                item.howManyDays > 0 -> {
                    text = "${item.howManyDays}天后"
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00d05c50"))
                    setTextColor(Color.parseColor("#ffe64d3d"))
                }
                else -> {
                    text = "已过"
                    shapeDrawableBuilder.setSolidColor(Color.parseColor("#00f2f2f2"))
                    setTextColor(Color.parseColor("#ff999999"))
                }
            }
        }.shapeDrawableBuilder.intoBackground()
        /**
         * The divider is hidden only when the holder's absolute position equals itemCount - 1.
         */
        holder.getView<View>(R.id.divide_line).visibility = if (holder.absoluteAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }


}
