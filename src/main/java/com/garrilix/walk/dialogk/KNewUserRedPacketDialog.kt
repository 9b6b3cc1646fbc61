/*
 * Shows a new-user red packet popup that reports the user's choice through callback: 1 when the
 * video button is tapped or when the countdown ends with a reward ad loaded, and 0 when the close
 * text is tapped. onCreate binds the views and reads the countdown length from the user config.
 * onShow reveals the close button and, if the config switch is 1, starts a one-second ticker.
 * onDismiss stops that ticker. loadRedTime and the ticker's onTick share countDownTime and
 * rewardLoaded.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AppConfigHolder
import unnamed.SpCache
import unnamed.isAliveOrNull

@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog(
    private val activity: Activity,
    private val userDataBean: AppConfigBean.UserDataBean,
    private val callback: (Int) -> Unit
) : BaseCenterPopupView(activity) {

    private var closeTextView: TextView? = null

    private var countDownTextView: TextView? = null

    /**
     * Starts true and is set false once the countdown reaches zero with no ad loaded; no shown
     * code sets it back to true.
     */
    private var rewardLoaded = true

    private var countDownTimer: CountDownTimer? = null

    /**
     * Seconds left in the auto-reward countdown. It stays 0 unless the configured nuser_red_time
     * is above 1.
     */
    private var countDownTime: Int = 0

    private fun onWatchVideoClicked(it: View) {
        callback.invoke(1)
        dismiss()

    }

    private fun onCloseClicked(it: View) {
        callback.invoke(0)
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        loadRedTime()
        closeTextView = findViewById(R.id.closeTv)
        val watchVideo = findViewById<ImageView>(R.id.watch_video)
        val coinTv = findViewById<TextView>(R.id.coin_tv)
        countDownTextView = findViewById(R.id.countDownTv)
        closeTextView?.setOnClickListener {
            onCloseClicked(it)
        }
        watchVideo.setOnClickListener {
            onWatchVideoClicked(it)
        }
        if (userDataBean.money.isNotEmpty()) {
            coinTv.text = Html.fromHtml(userDataBean.money, Html.FROM_HTML_MODE_COMPACT)
        }
        watchVideo.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        // Clears the guide flag in shared preferences each time the popup is created.
        SpCache.putBoolean("KEY_SHOW_GUIDE", false)
    }


    private fun loadRedTime() {
        val userData = AppConfigHolder.config.getUserData()
        // A configured value of 0 or 1 is ignored, so countDownTime keeps its earlier value.
        if (userData != null && userData.nuser_red_time > 1) {
            countDownTime = userData.nuser_red_time
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_k
    }


    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // The null check keeps a second show from starting a second ticker while the first still
        // runs; onDismiss resets it.
        if (activity.isAliveOrNull() && countDownTimer == null) {
            countDownTextView?.visible()
            // The total duration is Long.MAX_VALUE, so onFinish never matters in practice and the
            // countdown is driven only by decrementing countDownTime. For example, with
            // nuser_red_time 5, the ticks show 4, 3, 2 and 1, then check the ad at 0.
            countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countDownTime--
                    if (countDownTime == 0) {
                        countDownTextView?.text = "奖励发放中..."
                        if (!isAdReady()) {
                            // Ad not ready yet: keep waiting and check again a few ticks later
                            rewardLoaded = false
                            // Re-arms the countdown. The next three ticks show the in-progress
                            // text because rewardLoaded is false, and the ad is checked again at
                            // 0, once every four seconds.
                            countDownTime = 4
                        } else {
                            callback(1)
                            cancel()
                            dismiss()

                        }
                    } else if (countDownTime < 0) {
                        // Reached when the countdown started at 0. It reloads the time from
                        // config; if that is still unusable, the value keeps going more negative
                        // and is reloaded on every tick.
                        loadRedTime()
                    } else {
                        if (!rewardLoaded) {
                            countDownTextView?.text = "奖励发放中..."

                        } else {
                            countDownTextView?.text = "（${countDownTime}秒后自动发送奖励）"
                        }
                    }
                }


                override fun onFinish() {
                }
            }
            countDownTimer?.start()
        }
    }

    fun isAdReady(): Boolean {
        return RewardSingleNewPresenter.getInstance(activity).isAdLoaded()
    }

    override fun onShow() {
        super.onShow()
        // When shouldDelayClose is true, the close button appears after 3000 ms, but only if the
        // activity is still alive by then.
        if (AppConfig.shouldDelayClose()) {
            // Reveal the close button only after a short delay
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (activity.isAliveOrNull()) {
                        closeTextView?.visible()
                    }
                }
            }
        } else {
            closeTextView?.visible()
        }
        if (AppConfigHolder.config.getUserData() != null && AppConfigHolder.config.getUserData()!!.nuserRedSwitch == 1) {
            startCountDown()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        // Nulling the timer lets startCountDown create a fresh one on the next show.
        countDownTimer = null
    }
}
