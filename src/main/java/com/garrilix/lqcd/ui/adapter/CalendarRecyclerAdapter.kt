/*
 * Renders calendar day cells from a list of AdapterCalendarBean supplied through setBeans. Each
 * cell shows either a selected or an unselected layout, colored by whether the day is today, by
 * its weekday value and by its detail color, plus a work-type badge. Tapping a cell with a nonzero
 * date posts a DateSelectEvent with that date on the default EventBus, so the selection changes
 * elsewhere and returns through setBeans.
 */
package com.garrilix.lqcd.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.event.DateSelectEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.lqcd.R
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import unnamed.CalendarUtils

class CalendarRecyclerAdapter : RecyclerView.Adapter<CalendarRecyclerAdapter.CalendarViewHolder>() {

    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private var inflater: LayoutInflater? = null

    private var beans = listOf<AdapterCalendarBean>()

    override fun getItemCount(): Int = beans.size

    /**
     * Stores the given list as is and redraws every cell, since no diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBeans(beans: List<AdapterCalendarBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val bean = beans[position]

        // bean.date is read as epoch milliseconds; only its day is compared with the current time
        // below.
        val selectCalendar = Calendar.getInstance().apply {
            timeInMillis = bean.date
        }

        val nowCalendar = Calendar.getInstance()

        // Every branch below sets visibility, text, text colors and background, so whatever a
        // recycled holder showed for its previous bean is overwritten.
        if (bean.select) {
            holder.noSelectLayout.visibility = View.GONE
            holder.selectLayout.visibility = View.VISIBLE

            val dayTv: TextView = holder.selectLayout.findViewById(R.id.select_day_text)
            val detailTv: TextView = holder.selectLayout.findViewById(R.id.select_detail_text)

            // A day of 0 or below leaves the number blank.
            dayTv.text = if (bean.day <= 0) "" else bean.day.toString()
            detailTv.text = bean.detail

            val builder = holder.selectLayout.shapeDrawableBuilder

            // A selected day that is today and a selected day that is not swap the same two colors
            // between background and text.
            if (CalendarUtils.isSameDay(selectCalendar, nowCalendar)) {
                builder.setSolidColor(Color.parseColor("#ffe64d3d"))
                dayTv.setTextColor(Color.parseColor("#ffffffff"))
                detailTv.setTextColor(Color.parseColor("#ffffffff"))
                builder.commit()
            } else {
                builder.setSolidColor(Color.parseColor("#ffffffff"))
                dayTv.setTextColor(Color.parseColor("#ffe64d3d"))
                detailTv.setTextColor(Color.parseColor("#ffe64d3d"))
                builder.commit()
            }
        } else {
            holder.noSelectLayout.visibility = View.VISIBLE
            holder.selectLayout.visibility = View.GONE

            val dayTv: TextView = holder.noSelectLayout.findViewById(R.id.no_select_day_text)
            val detailTv: TextView = holder.noSelectLayout.findViewById(R.id.no_select_detail_text)

            dayTv.text = if (bean.day <= 0) "" else bean.day.toString()
            detailTv.text = bean.detail

            val builder = holder.noSelectLayout.shapeDrawableBuilder

            if (CalendarUtils.isSameDay(selectCalendar, nowCalendar)) {
                dayTv.setTextColor(Color.parseColor("#FFFFFF"))
                detailTv.setTextColor(Color.parseColor("#FFFFFF"))
                builder.setSolidColor(Color.parseColor("#E0E0E0"))
                builder.commit()
            } else {
                // Weekday values 0 and 6 get the alternate day-number color; every other value
                // uses the default one.
                if (bean.weekday == 0 || bean.weekday == 6) {
                    dayTv.setTextColor(Color.parseColor("#E64D3D"))
                } else {
                    dayTv.setTextColor(Color.parseColor("#333333"))
                }
                // Color.parseColor throws on a malformed detailTextColor, which then falls back to
                // #666666.
                try {
                    detailTv.setTextColor(Color.parseColor(bean.detailTextColor))
                } catch (e: Exception) {
                    detailTv.setTextColor(Color.parseColor("#666666"))

                }
                builder.setSolidColor(Color.parseColor("#ffffffff"))
                builder.commit()
            }
        }

        val dayTypeTv: ShapeTextView = holder.root.findViewById(R.id.item_day_type_tv)
        // Work type "1" shows the 班 badge only when weekday is below 1 or 6 and above. For
        // example, workType "1" with weekday 3 matches neither branch and hides the badge. Work
        // type "0" always shows 休.
        if (bean.workType == "1" && (bean.weekday < 1 || bean.weekday >= 6)){
            dayTypeTv.visibility = View.VISIBLE
            dayTypeTv.text = "班"
            dayTypeTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#E64D3D"))
            dayTypeTv.shapeDrawableBuilder.commit()
        } else if (bean.workType == "0") {
            dayTypeTv.visibility = View.VISIBLE
            dayTypeTv.text = "休"
            dayTypeTv.shapeDrawableBuilder.setSolidColor(Color.parseColor("#1B8242"))
            dayTypeTv.shapeDrawableBuilder.commit()
        } else {
            dayTypeTv.visibility = View.GONE
            dayTypeTv.text = ""
        }

        // Cells with date 0 (padding) get no listener; a recycled holder's earlier one is cleared.
        if (bean.date != 0L) {
            holder.root.setOnClickListener {
                onDayClick(bean, it)
            }
        } else {
            holder.root.setOnClickListener(null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        val binding: View = inflater!!.inflate(R.layout.item_calendar_list, parent, false)
        return CalendarViewHolder(binding)
    }

    /**
     * Both layouts are looked up once per holder; onBindViewHolder toggles which one is visible.
     */
    inner class CalendarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root = itemView
        val selectLayout: ShapeLinearLayout = itemView.findViewById(R.id.item_calender_select)
        val noSelectLayout: ShapeLinearLayout = itemView.findViewById(R.id.item_calender_no_select)
    }

    /**
     * day is the number shown, weekday selects the coloring and badge rules, date drives the today
     * check and the click event, and workType selects the badge.
     */
    data class AdapterCalendarBean(
        var day: Int,
        var weekday: Int,
        var date: Long = 0,
        var detail: String = "",
        var detailTextColor: String = "#666666",
        var select: Boolean = false,
        var workType: String = ""
    )

    private fun onDayClick(bean: AdapterCalendarBean, view: View) {
        /**
         * When ClickUtils.canClick returns false, the tap is dropped; otherwise only the date goes
         * into the event.
         */
        if (!ClickUtils.canClick()) return
        EventBus.getDefault().post(DateSelectEvent(bean.date))
    }
}
