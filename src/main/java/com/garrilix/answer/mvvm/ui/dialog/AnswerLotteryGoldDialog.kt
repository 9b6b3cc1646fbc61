/*
 * Shows the result of a lottery draw from an AnswerLotteryResultBean and hands the user's choice
 * back through three callbacks. getImplLayoutId picks the red layout for jp_pos 3 and 5 and the
 * gold layout for every other value. onCreate then fills views according to jp_pos, using
 * findViewById with safe calls so that any view a layout lacks is skipped. A banner ad is loaded
 * into adContainerFly unless the app is ad free. Close, submit and double each invoke their own
 * callback in onClick, and the dialog then dismisses itself.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.ExpressAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.utils.ScreenUtils
import unnamed.AdapterFactory
import com.garrilix.common.utils.*
import unnamed.SpCache

@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(context: Context, val dataBean: AnswerLotteryResultBean,
                              private val submitCallback: AdapterFactory<Unit>,
                              private val cancelCallback: AdapterFactory<Unit>,
                              private val doubleCallback: AdapterFactory<Unit>) : BaseCenterPopupView(context), View.OnClickListener {

    /**
     * The limit is the screen width minus 40 dp. For example, a 1080 px screen at density 3 gives
     * 1080 − 120 = 960 px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(40)
    }

    /**
     * jp_pos decides the layout here and the filled views again in onCreate. Branches 3 and 5
     * write moneyTv, userRedTv and levelTxTv, while the other branches write the award views, so
     * both choices must change together.
     */
    override fun getImplLayoutId(): Int {
        return when (dataBean.jp_pos) {
            3, 5 -> {
                R.layout.dialog_answer_lottery_red
            }
            else -> {
                R.layout.dialog_answer_lottery_gold
            }
        }
    }

    /**
     * Skipped when AppConfig.isAdFree() returns true. The container's context is cast to Activity,
     * so the dialog must be built with an Activity context or the cast throws ClassCastException.
     */
    private fun loadAd() {
        if (AppConfig.isAdFree()) return
        val adContainer = findViewById<FrameLayout>(R.id.adContainerFly)
        adContainer?.run {
            ExpressAdPresenter.getInstance(adContainer.context as Activity).showAd(adContainer.context as Activity, adContainer)
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadAd()
        // Listeners are attached before doubleTv's visibility is set. A GONE view receives no
        // touches, so doubleCallback can only fire when is_double is 1.
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<View>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<View>(R.id.doubleTv)?.setOnClickListener(this)
        // The double button and its divider line are shown only when is_double is exactly 1, and
        // any other value hides both.
        findViewById<View>(R.id.doubleTv)?.visibility = if (dataBean.is_double == 1) VISIBLE else GONE
        findViewById<View>(R.id.doubleLine)?.visibility = if (dataBean.is_double == 1) VISIBLE else GONE
        // jp_pos values outside 1 to 8 match no branch and leave the layout's default contents
        // untouched. Branches 4, 6 and 8 are identical: the al_pic_energy icon, hidden title and
        // description, and the energy count shown.
        when (dataBean.jp_pos) {
            1 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box)
                findViewById<TextView>(R.id.awardTitleTv)?.run {
                    visibility = VISIBLE
                    text = "快速过关X10"
                }
                findViewById<TextView>(R.id.awardDesTv)?.run {
                    visibility = VISIBLE
                    text = "每使用1次，系统会自动帮您填写正确答案"
                }
                findViewById<TextView>(R.id.submitTv)?.run {
                    // The label depends on a flag read from SpCache under
                    // KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE, which defaults to false when unset. This
                    // dialog only reads the flag and never writes it.
                    text = if (SpCache.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) "开心收下" else "立即使用"
                }
                findViewById<TextView>(R.id.awardNumIv)?.run {
                    visibility = GONE
                }
            }
            2 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box_time)
                findViewById<TextView>(R.id.awardTitleTv)?.run {
                    visibility = VISIBLE
                    text = "时间加速包"
                }
                findViewById<TextView>(R.id.awardDesTv)?.run {
                    visibility = VISIBLE
                    text = "时间加速包可以加速系统能量恢复的时间哦"
                }
                findViewById<TextView>(R.id.submitTv)?.run {
                    text = "开心收下"
                }
                findViewById<TextView>(R.id.awardNumIv)?.run {
                    visibility = GONE
                }
            }
            3 -> {
                findViewById<TextView>(R.id.moneyTv)?.run {
                    // The gold amount is formatted into the answer_lottery_money resource and
                    // parsed as HTML, so markup in that resource renders as styled text. The
                    // two-argument Html.fromHtml overload requires API 24 or higher.
                    text = Html.fromHtml(this@AnswerLotteryGoldDialog.context.getString(R.string.answer_lottery_money, dataBean.jp_data.gold), Html.FROM_HTML_MODE_COMPACT)
                }
                findViewById<TextView>(R.id.userRedTv)?.run {
                    // The balance and the withdraw tips come from jp_data as they are, with no
                    // formatting of the amount.
                    text = "账户余额：${dataBean.jp_data.user_money}元"
                }
                findViewById<TextView>(R.id.levelTxTv)?.run {
                    text = dataBean.jp_data.withdraw_tips
                }
            }
            4 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.run {
                    visibility = GONE
                }
                findViewById<TextView>(R.id.awardDesTv)?.run {
                    visibility = GONE
                }
                findViewById<TextView>(R.id.submitTv)?.run {
                    text = "开心收下"
                }
                findViewById<TextView>(R.id.awardNumIv)?.run {
                    visibility = VISIBLE
                    // Prefixes the energy value with a plus sign, so an energy of 5 shows as "+5".
                    text = "+" + dataBean.energy
                }
            }
            5 -> {
                // Repeats branch 3's three assignments exactly, so any change to one case must be
                // mirrored in the other.
                findViewById<TextView>(R.id.moneyTv)?.run {
                    text = Html.fromHtml(this@AnswerLotteryGoldDialog.context.getString(R.string.answer_lottery_money, dataBean.jp_data.gold), Html.FROM_HTML_MODE_COMPACT)
                }
                findViewById<TextView>(R.id.userRedTv)?.run {
                    text = "账户余额：${dataBean.jp_data.user_money}元"
                }
                findViewById<TextView>(R.id.levelTxTv)?.run {
                    text = dataBean.jp_data.withdraw_tips
                }

            }
            6 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.run {
                    visibility = GONE
                }
                findViewById<TextView>(R.id.awardDesTv)?.run {
                    visibility = GONE
                }
                findViewById<TextView>(R.id.submitTv)?.run {
                    text = "开心收下"
                }
                findViewById<TextView>(R.id.awardNumIv)?.run {
                    visibility = VISIBLE
                    text = "+" + dataBean.energy
                }
            }
            7 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_pdsj)
                findViewById<TextView>(R.id.awardTitleTv)?.run {
                    visibility = VISIBLE
                    text = "派对时间60S"
                }
                findViewById<TextView>(R.id.awardDesTv)?.run {
                    visibility = VISIBLE
                    text = "派对时间内可不受能量限制，不限次闯关哦！"
                }
                // Only this branch uses this submit label, but pressing it still runs the same
                // submitCallback as every other branch.
                findViewById<TextView>(R.id.submitTv)?.run {
                    text = "立即进入"
                }
                findViewById<TextView>(R.id.awardNumIv)?.run {
                    visibility = GONE
                }
            }
            8 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.run {
                    visibility = GONE
                }
                findViewById<TextView>(R.id.awardDesTv)?.run {
                    visibility = GONE
                }
                findViewById<TextView>(R.id.submitTv)?.run {
                    text = "开心收下"
                }
                findViewById<TextView>(R.id.awardNumIv)?.run {
                    visibility = VISIBLE
                    text = "+" + dataBean.energy
                }
            }
        }
    }


    /**
     * The matching callback runs before dismiss, and dismiss is reached for every click routed
     * here, so none of the three buttons leaves the dialog open. A callback that needs the
     * dialog's views must finish its work before returning.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                cancelCallback.invoke()
            }
            R.id.submitTv -> {
                submitCallback.invoke()
            }
            R.id.doubleTv -> {
                doubleCallback.invoke()
            }
        }
        dismiss()
    }

}
