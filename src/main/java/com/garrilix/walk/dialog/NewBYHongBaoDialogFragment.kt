/*
 * Shows a promotional dialog with a title that carries a total, and a list whose rows auto-scroll
 * one at a time. setData must run before the view is built, because initView reads listBean once
 * to fill the adapter and start the interval timer. Each timer tick moves a custom smooth scroller
 * to the next row. Both buttons dispose the timer when clicked, and so does destroying the view.
 */
package com.garrilix.walk.dialog

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.BaiYuanTKAdapter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import java.util.concurrent.TimeUnit

class NewBYHongBaoDialogFragment : BaseDialogFragment(), View.OnClickListener {
    /**
     * Must be called before the dialog is shown, because initView reads listBean only once, when
     * the view is built; calling it later does not refill the list.
     */
    fun setData(pageName: String?, type: Int, listbean: BaiYuanListBean) {
        this.listBean = listbean
        this.moduleType = "百元活动弹窗"
    }

    private var listBean: BaiYuanListBean? = null
    private var adapter: BaiYuanTKAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Built in initView and reused by the timer callback, which sets a new target on it on every
     * tick.
     */
    private var smoothScroller: LinearSmoothScroller? = null
    /**
     * Held so startTimer can replace a running subscription and stopTimer can end it.
     */
    private var timerDisposable: Disposable? = null


    override fun initView(view: View) {
        tag = NewBYHongBaoDialogFragment::class.java.simpleName
        val btnLay  = view.findViewById<View>(R.id.btnLay)
        closeImage = view.findViewById(R.id.closeIv)
        closeImage.setOnClickListener(this)
        btnLay.setOnClickListener(this)
        btnLay.visibility = View.VISIBLE
        // The button animation is set whether or not list data is present.
        btnLay.animation = AnimationUtils.loadAnimation(dialogContext, R.anim.dialog_double_btn_anim)

        listBean?.let {
            // If listBean, its totalNum or its rollData is null, the adapter, the title and the
            // timer are all skipped.
            val totalNum = it.totalNum ?: return@let
            listBean?.let {
                val rollData = it.rollData ?: return@let
                adapter = BaiYuanTKAdapter()
                recyclerView = view.findViewById<RecyclerView>(R.id.hd_list_rv)
                val tvTitle = view.findViewById<TextView>(R.id.hd_title_tv)
                recyclerView?.adapter = adapter
                val linearLayoutManager = XLinearLayoutManager(view.context)
                recyclerView?.layoutManager = linearLayoutManager
                adapter?.setItems(rollData.toMutableList())
                // totalNum is formatted into the string resource and the result is parsed as HTML,
                // so markup in the resource styles the number.
                tvTitle.text = Html.fromHtml(view.context.getString(R.string.bai_yuan_title, totalNum.toString()), Html.FROM_HTML_MODE_COMPACT)
                smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        // SNAP_TO_START lines the target row up with the top of the list, rather
                        // than scrolling only until the row is visible.
                        return SNAP_TO_START
                    }

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        // Returns milliseconds per pixel: at density 3.0 this is 1 ms per pixel,
                        // so a 200 px row scrolls in about 200 ms.
                        return 3f / displayMetrics!!.density
                    }
                }
                startTimer()
            }
        }
    }

    // Scrolls the list to the next row every two seconds
    private fun startTimer() {
        // Any earlier subscription is disposed first, so repeated calls never leave two timers
        // scrolling the list.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
        }
        // interval emits 0, 1, 2 and so on, with the first value after 1000 ms and each later one
        // 2000 ms after the last. Values are moved to the main thread because the callback touches
        // views.
        timerDisposable = Observable
            .interval(1000, 2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The tick count is used directly as the row index, so the tick at 5 s (value
                    // 2) scrolls the list to row 2.
                    smoothScroller?.targetPosition = it.toInt()
                    recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
                }
            )
    }

    private fun stopTimer() {
        // Only a live subscription is disposed and cleared; an already disposed one stays in the
        // field.
        if (timerDisposable != null && !timerDisposable!!.isDisposed) {
            timerDisposable?.dispose()
            timerDisposable = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_bai_yuan_huo_dong
    }

    companion object {
        /**
         * The arguments are an empty Bundle; all data arrives through setData instead.
         */
        fun newInstance(): NewBYHongBaoDialogFragment {
            val fragment = NewBYHongBaoDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                dismissAndStop()
                // Unlike the main button, closing posts a MainGuideEvent with 0.
                EventBus.getDefault().post(MainGuideEvent(0, "百元活动弹窗关闭"))
            }
            R.id.btnLay -> {
                // The activity is started only when dialogContext is non-null, but the dialog is
                // dismissed either way.
                dialogContext?.let {
                    with(Intent(it, CashRedEnvelopeActivity::class.java)) {
                        it.startActivity(this)
                    }
                }
                dismissAndStop()
                EventTracker.getInstance().onEvent(AppConfig.PAGE_WALK_HOME, "homepg_100yuanpopup_click");
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The show event is logged after super.show, on every call.
        EventTracker.getInstance().onEvent(AppConfig.PAGE_WALK_HOME, "homepg_100yuanpopup_show");
    }

    /**
     * The timer is stopped on these two clicks, and also when the view is destroyed however the
     * dialog was closed.
     */
    private fun dismissAndStop() {
        super.closeDialog(true)
        stopTimer()
    }

    override fun onDestroyView() {
        // Stopping before super.onDestroyView ends the ticks, so they no longer scroll the list
        // once the dialog's view is gone.
        stopTimer()
        super.onDestroyView()
    }

}
