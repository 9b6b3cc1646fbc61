/*
 * Shows a centered popup whose title, subtitle and buttons depend on dataBean.p, and reports the
 * user's choice to the callback as a short string code before dismissing. onCreate sets the texts,
 * wires every click handler and picks which buttons are visible, so the handlers can only fire
 * after it has run. When p is 5, the title has a time in it that counts down once a second. The
 * timer for that countdown lives in countDownTimer, and onDestroy cancels it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeFormatUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.CalendarChangeCallback
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class AnswerBackDialog(
    val activity: Activity,
    val dataBean: AnswerBackBean.Outres,
    private val callback: CalendarChangeCallback<String?, Unit>
) : BaseCenterPopupView(activity) {
    private var countDownTimer: CountDownTimer? = null

    /**
     * Sends "finish" to the callback before dismissing. The cancel text view below does exactly
     * the same.
     */
    private fun onCancelIvClick(view: View) {
        callback("finish")
        dismiss()
    }

    private fun onCancelTvClick(view: View) {
        callback("finish")
        dismiss()
    }

    /**
     * Runs at most one timer per dialog: any later call is ignored while countDownTimer is set.
     * The time is given in seconds and the timer ticks every 1000 ms. For example, time 270 gives
     * a 270000 ms timer. Each tick replaces every occurrence of timeText in title with
     * TimeFormatUtils.formatTime of the whole seconds left, then renders the result as HTML.
     */
    private fun startCountDown(timeText: String, time: Int, title: String, view: TextView?) {
        if (countDownTimer != null) {
            return
        }
        countDownTimer = object : CountDownTimer(time * 1000L, 1000) {
            // On finish, the time in the title is replaced with "00:00" rather than with the
            // formatted value of zero.
            override fun onFinish() {
                view?.setText(Html.fromHtml(title.replace(timeText, "00:00"), Html.FROM_HTML_MODE_COMPACT))
            }

            override fun onTick(millisUntilFinished: Long) {
                view?.setText(
                    Html.fromHtml(
                        title.replace(
                            timeText,
                            TimeFormatUtils.formatTime(millisUntilFinished / 1000)
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                )
            }
        }
        countDownTimer?.start()
    }

    /**
     * Maps p to a callback code: 4 to "qqd", 3 to "ksp" and 2 to "qcj". Any other p, including 0
     * and 1, sends no code, but the event is still logged and the dialog is still dismissed.
     */
    private fun onSubmitClick(view: View) {
        when (dataBean.p) {
            4 -> {
                callback("qqd")
            }
            3 -> {
                callback("ksp")
            }
            2 -> {
                callback("qcj")
            }
        }
        EventTracker.getInstance().onEvent(AppConfig, "cganswer_continue_click")
        dismiss()
    }

    /**
     * This button is only made visible when p is 5, and only that case sends "txw". Any other case
     * just closes the dialog.
     */
    private fun onOpenNotifyClick(view: View) {
        if (dataBean.p == 5) {
            callback("txw")
        }
        dismiss()
    }

    /**
     * Closes without calling the callback, unlike the cancel buttons, which send "finish".
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_back
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseClick(it)
        }
        val tipBean = dataBean.tip_obj
        // An empty or null title_msg leaves the title as the layout defines it.
        if (!tipBean.title_msg.isNullOrEmpty()) {
            val titleTv = findViewById<TextView>(R.id.titleTv)
            if (dataBean.p == 5) {
                try {
                    val str = tipBean.title_msg
                    str?.apply {
                        // The title holds an "mm:ss" time around its first ':', which is counted down in place
                        val index = this.indexOf(":")
                        // Takes the two characters before the first ':' through the two after it.
                        // For example, in "Left 04:30 min" the ':' is at index 7, so substring(5,
                        // 10) gives "04:30". If the ':' is missing, too close to either end, or
                        // surrounded by non-digits, an exception is thrown and the catch below
                        // shows the title without a countdown.
                        val time = this.substring(index - 2, index + 3)
                        val timeS = time.split(":")
                        // "04:30" splits into "04" and "30", giving 4 * 60 + 30 = 270 seconds.
                        val second = if (timeS.size > 1) {
                            (timeS[0].toInt() * 60 + timeS[1].toInt())
                        } else {
                            timeS[0].toInt()
                        }
                        startCountDown(time, second, this, titleTv)
                    }
                } catch (e: Exception) {
                    titleTv?.setText(Html.fromHtml(tipBean.title_msg, Html.FROM_HTML_MODE_COMPACT))
                }
            } else {
                titleTv?.setText(Html.fromHtml(tipBean.title_msg, Html.FROM_HTML_MODE_COMPACT))
            }
        }

        // The subtitle view is hidden entirely when there is no subtitle text, so it takes up no
        // space in the layout.
        val desTv = findViewById<TextView>(R.id.desTv)
        if (!tipBean.title_msg_sub.isNullOrEmpty()) {
            desTv.visible()
            desTv.setText(Html.fromHtml(tipBean.title_msg_sub, Html.FROM_HTML_MODE_COMPACT))
        } else {
            desTv.gone()
        }

        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyIv = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnTv = findViewById<TextView>(R.id.cancelBtnTv)
        cancelBtnTv.setOnClickListener {
            onCancelTvClick(it)
        }
        cancelBtnIv.setOnClickListener {
            onCancelIvClick(it)
        }
        submitBtnIv.setOnClickListener {
            onSubmitClick(it)
        }
        openNotifyIv.setOnClickListener { onOpenNotifyClick(it) }
        // For p of 0 to 4 and any unknown value, the cancel and submit images are shown, and only
        // the submit image changes. For p of 5, those images are replaced by the notify image and
        // the text cancel button.
        when (dataBean.p) {
            1, 0 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            2 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            3 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            4 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            5 -> {
                cancelBtnIv.gone()
                submitBtnIv.gone()
                openNotifyIv.visible()
                cancelBtnTv.visible()
            }
            else -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
        }
    }

    override fun onDestroy() {
        // Cancels and clears the title's timer when the popup is destroyed with its activity, so
        // it stops writing into a closed dialog.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
