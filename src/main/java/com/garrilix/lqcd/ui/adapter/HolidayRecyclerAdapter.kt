/*
 * Binds holiday rows for a list: each HolidayBean fills the title, day, month, lunar and full-date
 * texts, then a countdown badge whose wording and colours are chosen from howManyDays. The divider
 * under a row is hidden on the last row. The adapter is built with data = null, so rows appear
 * only after a list is handed to it through the base adapter.
 */
package com.garrilix.lqcd.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lqcd.R
import unnamed.toChinese

class HolidayRecyclerAdapter : BaseQuickAdapter<HolidayRecyclerAdapter.HolidayBean, BaseViewHolder>(
    R.layout.item_holiday_list, data = null) {

    /**
     * howManyDays drives the badge: 0 means today, a positive value is the days remaining, and a
     * negative value means the holiday has passed.
     */
    data class HolidayBean(
        val holiday: String,
        val year: Int,
        val month: Int,
        val day: Int,
        val lunar: String,
        val howManyDays: Int
    )

    override fun convert(holder: BaseViewHolder, item: HolidayBean) {
        holder.getView<TextView>(R.id.item_holder_title_tv).text = item.holiday
        holder.getView<TextView>(R.id.item_holder_day_tv).text = item.day.toString()
        /**
         * The month goes through the imported toChinese extension before 月 is appended, while the
         * date line below keeps plain digits.
         */
        holder.getView<TextView>(R.id.item_holder_month_tv).text = item.month.toChinese() + "月"
        holder.getView<TextView>(R.id.item_holder_lunar_date_detail_tv).text = item.lunar
        holder.getView<TextView>(R.id.item_holder_date_detail_tv).text = "${item.month}月${item.day}日"

        /**
         * For example, howManyDays 3 shows "3天后" and -2 shows "已过". Today and upcoming rows share
         * one colour pair, and passed rows use grey.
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
         * With 5 items only position 4 hides the divider. INVISIBLE keeps the row height the same
         * as the others.
         */
        holder.getView<View>(R.id.divide_line).visibility = if (holder.absoluteAdapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
    }


}
