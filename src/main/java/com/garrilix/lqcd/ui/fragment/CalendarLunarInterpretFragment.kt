/*
 * Shows almanac details for one day and lets the user step a day back or forward.
 * refreshCalendarViews looks up currentDate through the view model. If the day is found, it fills
 * the title, the lunar line, the fitting and taboo lists and the detail cells; if not, it requests
 * that date's month. The calendarData observer reruns the refresh after each emission, so a
 * requested month is shown without further calls.
 */
package com.garrilix.lqcd.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.FragmentCalendarLunarInterpretBinding
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import java.util.Calendar
import unnamed.StatusBarHelper
import unnamed.TopInsetHelper

class CalendarLunarInterpretFragment :
    BaseDbFragment<WeatherCalendarViewModel, FragmentCalendarLunarInterpretBinding>() {

    /**
     * Indexed by day.weekday, so 0 gives 周日 and 6 gives 周六; any other value yields null from
     * getOrNull.
     */
    private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    /**
     * Starts at the view model's selected calendar; the day buttons move it with Calendar.add,
     * which changes this Calendar object in place.
     */
    private var currentDate: Calendar = WeatherCalendarViewModel.selectedCalendar

    @SuppressLint("SetTextI18n")
    private fun refreshCalendarViews() {
        val day = mViewModel.findCalendarDay(currentDate)
        if (day != null) {
            // 阳历日期
            mDatabind.lunarInterpretTitleTv.text =
                "${currentDate.get(Calendar.YEAR)}年${currentDate.get(Calendar.MONTH) + 1}月${currentDate.get(Calendar.DAY_OF_MONTH)}日"

            // 阴历日期
            mDatabind.lunarInterpretLunarTv.text = day.lunar ?: ""
            val weekDay = weekNames.getOrNull(day.weekday)
            mDatabind.lunarInterpretLunarDetailTv.text = "${day.ganzhiYear} ${day.ganzhiMonth} ${day.ganzhiDay} $weekDay"
            // Commas become spaces, e.g. "A,B" shows as "A B"; an empty string shows 无, while a
            // null value sets the text to null.
            mDatabind.easyDetailTv.text = day.fitting?.replace(",", " ")?.ifEmpty { "无" }
            mDatabind.hardDetailTv.text = day.taboo?.replace(",", " ")?.ifEmpty { "无" }

            // 黄历信息
            day.moreDetail?.let { detail ->
                mDatabind.elementsYearTv.topTextView.text = "年五行"
                // Keeps only the text before the first full-width parenthesis, e.g. "A（B）" becomes
                // "A"; a value without one is shown whole. The same trim is applied to every cell
                // below except foetus and pzTaboo.
                mDatabind.elementsYearTv.bottomTextView.text = detail.elementYear?.split("（")?.getOrNull(0)

                mDatabind.elementsMonthTv.topTextView.text = "月五行"
                mDatabind.elementsMonthTv.bottomTextView.text = detail.elementMonth?.split("（")?.getOrNull(0)

                mDatabind.elementsDayTv.topTextView.text = "日五行"
                mDatabind.elementsDayTv.bottomTextView.text = detail.elementDay?.split("（")?.getOrNull(0)

                mDatabind.elementsStarTv.topTextView.text = "星宿"
                mDatabind.elementsStarTv.bottomTextView.text = detail.star?.split("（")?.getOrNull(0)

                mDatabind.chongTv.topTextView.text = "冲煞"
                mDatabind.chongTv.bottomTextView.text = "冲" + detail.chong?.split("（")?.getOrNull(0)

                mDatabind.shaTv.topTextView.text = "冲煞"
                mDatabind.shaTv.bottomTextView.text = "煞" + detail.sha?.split("（")?.getOrNull(0)

                mDatabind.obsidianTv.topTextView.text = "六曜"
                mDatabind.obsidianTv.bottomTextView.text = detail.obsidian?.split("（")?.getOrNull(0)

                mDatabind.twelveGodsTv.topTextView.text = "十二神"
                mDatabind.twelveGodsTv.bottomTextView.text = detail.twelveGods?.split("（")?.getOrNull(0)

                mDatabind.foetusTv.topTextView.text = "胎神占方"
                mDatabind.foetusTv.bottomTextView.text = detail.foetus

                mDatabind.pzTabooTv.topTextView.text = "彭祖百忌"
                mDatabind.pzTabooTv.bottomTextView.text = detail.pzTaboo
            }
        } else {
            // No day found, so fetch the month holding currentDate; the calendarData observer
            // calls this method again once the data is emitted.
            mViewModel.requestCalendarMonth(currentDate)
        }
    }


    override fun createObserver() {
        super.createObserver()
        // Tied to this fragment's lifecycle; the emitted value is ignored because the refresh
        // reads the day through findCalendarDay.
        mViewModel.calendarData.observe(this) { _ ->
            refreshCalendarViews()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxyClick = LunarClickHandler()
        mDatabind.viewModel = mViewModel
        activity?.let {
            StatusBarHelper.setTranslucent(it)
            StatusBarHelper.setLightStatusBar(it)
            TopInsetHelper.applyTopInset(mDatabind.translucentLayout, StatusBarHelper.getStatusBarHeight(it))
            mDatabind.translucentLayout.setBackgroundColor(Color.parseColor("#C62920"))
        }

        refreshCalendarViews()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_calendar_lunar_interpret
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bound to the layout as proxyClick in initView. Calendar.add rolls across month and year
     * ends: going back from 1 January lands on 31 December of the prior year, which may trigger a
     * new month request.
     */
    inner class LunarClickHandler {
        fun onPrevDayClick() {
            currentDate.add(Calendar.DAY_OF_MONTH, -1)
            refreshCalendarViews()
        }

        fun onNextDayClick() {
            currentDate.add(Calendar.DAY_OF_MONTH, 1)
            refreshCalendarViews()
        }

        /**
         * Finishes the hosting activity rather than popping this fragment.
         */
        fun onBackClick() {
            activity?.finish()
        }
    }
}
