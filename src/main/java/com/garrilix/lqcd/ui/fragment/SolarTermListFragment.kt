/*
 * Fills one RecyclerView with one of three calendar lists, chosen by the TYPE argument that
 * newInstance stores. Each setup method reads its data from a view-model field. If that field is
 * null, it observes a shared LiveData on WeatherCalendarViewModel, starts the request, and runs
 * again when a non-null list arrives. Otherwise it maps the records to row beans, finds the first
 * row whose day count is not negative, and scrolls to it after the next layout pass. The
 * scrollPosition field is shared by all three paths.
 */
package com.garrilix.lqcd.ui.fragment

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.lqcd.R
import com.garrilix.lqcd.databinding.FragmentSolarTermListBinding
import com.garrilix.lqcd.ui.adapter.HolidayRecyclerAdapter.HolidayBean
import com.garrilix.lqcd.ui.adapter.HolidayRecyclerAdapter
import com.garrilix.lqcd.ui.adapter.VacationRecyclerAdapter.VacationBean
import com.garrilix.lqcd.ui.adapter.VacationRecyclerAdapter
import com.garrilix.lqcd.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class SolarTermListFragment :
    BaseDbFragment<WeatherCalendarViewModel, FragmentSolarTermListBinding>() {
    companion object {
        /**
         * Stores the list type under "TYPE", where initView reads it to choose between 0, 1 and 2.
         */
        fun newInstance(type: Int): SolarTermListFragment {
            val bundle = Bundle()
            val fragment = SolarTermListFragment()
            bundle.putInt("TYPE", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps its last value when no row has a non-negative day count, so a later setup can reuse an
     * older index. It starts at 0.
     */
    private var scrollPosition = 0
    /**
     * Ignores null emissions. A non-null list re-runs the whole setup, which reads
     * mViewModel.holidays again rather than using the emitted list.
     */
    private fun onSolarTermListReady(it: List<Any>?) {
        if (it == null) return
        setupSolarTermList()

    }

    /**
     * Defers the scroll until the RecyclerView has been laid out, because item heights are only
     * measured then.
     */
    private fun scrollToPosition(pos: Int) {
        mDatabind.solarRecyclerView.also {
            it.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val scrollView = it
                    // Uses the first attached child, or a recycled view of view type 0, as a
                    // sample of the row height. This assumes every row is the same height.
                    val item = scrollView.layoutManager?.getChildAt(0)
                        ?: (scrollView.recycledViewPool.getRecycledView(0))?.itemView

                    val itemHeight = item?.measuredHeight ?: 0

                    // A measured height of 120 px and pos 3 scroll by 360 px. When no sample view
                    // exists the height is 0, so no scroll happens.
                    val scrollStep = itemHeight * (pos - 0)
                    scrollView.scrollBy(0, scrollStep)
                    // Removed after the first call so the scroll runs once, not on every later
                    // layout.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    private fun onHolidayListReady(it: List<Any>?) {
        if (it == null) return
        setupHolidayList()
    }


    private fun setupHolidayList() {
        mDatabind.solarRecyclerView.apply {
            val adapter = HolidayRecyclerAdapter()
            adapter.also {
                this.adapter = it
                layoutManager = LinearLayoutManager(this@SolarTermListFragment.context)
                // This path reads the view model's solarTerms field. Null means no data has loaded
                // yet, so the code requests it instead of mapping.
                val requesting = mViewModel.solarTerms
                if (requesting == null) {
                    // Bound to the fragment's own lifecycle, not to the view's. Each pass through
                    // this branch adds another observer.
                    WeatherCalendarViewModel.solarTermList.observe(this@SolarTermListFragment) {
                        onHolidayListReady(it)
                    }
                    mViewModel.requestSolarTermData()
                } else {
                    // one calendar for the whole list: a missing field falls back to the previous entry's value
                    val cal = Calendar.getInstance()
                    adapter.setList(
                        requesting.map {
                            val year = it.pub_year?.toIntOrNull() ?: cal[Calendar.YEAR]
                            // For "3月5日", splitting on "月" gives ["3", "5日"], so the month is 3.
                            // Splitting the second part on "日" yields day 5.
                            val month = it.pub_date?.split("月")?.getOrNull(0)?.toIntOrNull() ?: (cal[Calendar.MONTH] + 1)
                            val day = it.pub_date?.split("月")?.getOrNull(1)?.split("日")?.getOrNull(0)?.toIntOrNull() ?: cal[Calendar.DAY_OF_MONTH]
                            cal[Calendar.YEAR] = year
                            cal[Calendar.MONTH] = month - 1
                            cal[Calendar.DAY_OF_MONTH] = day
                            HolidayBean(
                                it.name ?: "",
                                year,
                                month,
                                day,
                                "农历" + it.pri_date?.replace("(大)", "")?.replace("(小)", ""),
                                it.diff_day ?: -1
                            )
                        }
                    )
                    // Scrolls to the first entry whose day count is zero or more. With counts
                    // [-10, -2, 0, 7], scrollPosition becomes 2.
                    for (pair in adapter.data.withIndex()) {
                        if (pair.value.howManyDays >= 0) {
                            scrollPosition = pair.index
                            break
                        }
                    }
                    // Runs after setList, so the layout pass that the listener waits for includes
                    // the new rows.
                    scrollToPosition(scrollPosition)
                }
            }

        }
    }

    private fun setupSolarTermList() {
        mDatabind.solarRecyclerView.apply {
            val adapter = HolidayRecyclerAdapter()
            adapter.also {
                this.adapter = it
                layoutManager = LinearLayoutManager(this@SolarTermListFragment.context)
                // This branch reads the holidays field, parsing full "yyyy-MM-dd" dates instead of
                // split month and day text.
                val requesting = mViewModel.holidays
                if (requesting == null) {
                    WeatherCalendarViewModel.holidayList.observe(this@SolarTermListFragment) {
                        onSolarTermListReady(it)
                    }
                    mViewModel.requestHolidayData()
                } else {
                    adapter.setList(
                        requesting.map {
                            // A new formatter and calendar are built for every record, so no value
                            // carries over from one entry to the next.
                            val format = SimpleDateFormat().also { it.applyPattern("yyyy-MM-dd") }
                            val cal = Calendar.getInstance()
                            // Calendar months are zero-based, so the bean gets MONTH + 1. For
                            // example, "2024-10-01" gives year 2024, month 10, day 1.
                            cal.time = format.parse(it.date)

                            HolidayBean(
                                it.name ?: "",
                                cal[Calendar.YEAR],
                                cal[Calendar.MONTH] + 1,
                                cal[Calendar.DAY_OF_MONTH],
                                "农历" + it.lunar,
                                it.howManyDays ?: -1
                            )
                        }
                    )
                    // Same rule as the other lists: the first non-negative count is the start
                    // position, and a missing count was mapped to -1, so it is skipped.
                    for (pair in adapter.data.withIndex()) {
                        if (pair.value.howManyDays >= 0) {
                            scrollPosition = pair.index
                            break
                        }
                    }
                    scrollToPosition(scrollPosition)
                }
            }

        }
    }

    private fun onVacationListReady(it: List<Any>?) {
        if (it == null) return
        setupVacationList()
    }

    private fun setupVacationList() {
        mDatabind.solarRecyclerView.apply {
            val adapter = VacationRecyclerAdapter()
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@SolarTermListFragment.context)
            val requesting = mViewModel.vacations
            if (requesting == null) {
                WeatherCalendarViewModel.vacationList.observe(this@SolarTermListFragment) {
                    onVacationListReady(it)
                }
                mViewModel.requestVacationData()
            } else {
                adapter.setList(
                    requesting.map {
                        val format = SimpleDateFormat().also { it.applyPattern("yyyy-MM-dd") }
                        val cal = Calendar.getInstance()
                        cal.time = format.parse(it.dateT)

                        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives
                        // an index from 0 to 6. The descriptions are joined to "", which turns
                        // each value into a string.
                        VacationBean(
                            it.holiday ?: "",
                            cal[Calendar.YEAR],
                            cal[Calendar.MONTH] + 1,
                            cal[Calendar.DAY_OF_MONTH],
                            WeekDayNames.names()[cal[Calendar.DAY_OF_WEEK] - 1],
                            "农历" + it.lunar,
                            "" + it.descNew,
                            "" + it.desc,
                            it.diffDay ?: -1
                        )
                    }
                )

                // Picks the first vacation with a non-negative day count, as in the other two
                // lists.
                for (pair in adapter.data.withIndex()) {
                    if (pair.value.howManyDays >= 0) {
                        scrollPosition = pair.index
                        break
                    }
                }
                scrollToPosition(scrollPosition)
            }
        }
    }

    override fun layoutId() = R.layout.fragment_solar_term_list

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the type is null, and, like any value other than 0, 1 or 2, it leaves
        // the list without an adapter.
        val type = arguments?.getInt("TYPE", 0)
        // Type 0 calls setupHolidayList, which reads solarTerms, and type 1 calls
        // setupSolarTermList, which reads holidays.
        when (type) {
            0 -> setupHolidayList()
            1 -> setupSolarTermList()
            2 -> setupVacationList()
        }
    }

}
