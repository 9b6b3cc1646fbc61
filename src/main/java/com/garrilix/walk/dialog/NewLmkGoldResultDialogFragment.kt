/*
 * Shows a reward result dialog whose main button changes with state. When user_money is at least
 * 0.01, the button reports 1 to the listener; when did is non-empty, it requests a reward video;
 * otherwise it just closes. setData must run before initView, since both initView and onClick read
 * the fields it fills. Every click path closes through dismissAndRefresh, which posts a
 * RefreshHomeEvent with the stored position. Closing without a reward also posts a GoldCloseEvent
 * when moduleType is set.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.AnswerEvent
import com.garrilix.walk.R
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import unnamed.ImageLoadTask
import unnamed.IntResultCallback
import unnamed.MainThreadHandler

class NewLmkGoldResultDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private var taskId: String? = null
    private var money: String? = null
    private var hongbao: String? = null
    private var position: Int = 0
    private var listener: IntResultCallback? = null
    /**
     * Set only by setData. When it is null, user_money counts as 0.0, so the button falls through
     * to the did checks.
     */
    private var goldBean: GoldBean? = null

    override fun initView(view: View) {
        dialog?.window?.setDimAmount(0.85f)
        tag = "ShowGoldDialogFragment"
        val goldTv = view.findViewById<TextView>(R.id.goldTv)
        val doubleBtnLay = view.findViewById<View>(R.id.doubleBtnLay)
        val doubleBtnIv = view.findViewById<View>(R.id.doubleBtnIv)
        val doubleRewardTv = view.findViewById<TextView>(R.id.doubleRewardTv)
        val userGoldTv = view.findViewById<TextView>(R.id.userGoldTv)
        closeImage = view.findViewById(R.id.closeIv)
        val userMoneyTv = view.findViewById<TextView>(R.id.userMoneyTv)
        closeImage.setOnClickListener(this)
        doubleBtnIv.setOnClickListener(this)
        // Button states: user_money 0.5 gives the withdraw image with animation; 0.0 with an empty
        // did gives the static default image; 0.0 with a did gives the double image plus
        // fanbei_text. onClick repeats the same checks, so the two must stay in step.
        if ((goldBean?.user_money ?: 0.0) >= 0.01) {
            doubleBtnLay.animation =
                AnimationUtils.loadAnimation(dialogContext, R.anim.dialog_double_btn_anim)
            doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_tx_btn)
            doubleRewardTv.visibility = View.INVISIBLE
        } else {
            if (TextUtils.isEmpty(did)) {
                doubleBtnLay.clearAnimation()
                doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_default_btn)
                doubleRewardTv.visibility = View.INVISIBLE
            } else {
                doubleBtnLay.animation =
                    AnimationUtils.loadAnimation(dialogContext, R.anim.dialog_double_btn_anim)
                doubleBtnIv.setBackgroundResource(R.mipmap.hbpop_double_btn)
                doubleRewardTv.visibility = View.VISIBLE
                doubleRewardTv.text = goldBean?.fanbei_text
            }
        }

        // When money is non-empty, the hongbao value (not money) is formatted into the text;
        // otherwise the fixed "1" is shown.
        if (!TextUtils.isEmpty(money)) {
            goldTv.text =
                Html.fromHtml(
                    getString(R.string.dialog_money, "" + hongbao),
                    Html.FROM_HTML_MODE_COMPACT
                )
        } else {
            goldTv.text =
                Html.fromHtml(
                    getString(R.string.dialog_money, "1"),
                    Html.FROM_HTML_MODE_COMPACT
                )
        }
        // With no bean, both balance texts are blank, and the money text is still wrapped in its
        // string resource.
        userGoldTv.text = goldBean?.user_hongbao?.toString() ?: ""
        userMoneyTv.text = getString(R.string.dialog_user_money, "${goldBean?.user_money ?: ""}")
        // GoldUpdateEvent is posted 300 ms after the view is built, not at once.
        MainThreadHandler.postDelayed(object : ImageLoadTask() {
            override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hong_bao_gold
    }

    fun setData(bean: GoldBean, position: Int, moduleType: String?) {
        // A did holding the literal text "null" is stored as empty, so it takes the same no-video
        // path as a missing did in initView and onClick.
        val did = if ("null" == bean.did) "" else bean.did;
        // String templates are used, so a null field becomes the text "null" rather than null.
        val hongbao = "${bean.hongbao}"
        val money = "${bean.money}"
        this.hongbao = hongbao
        this.money = money
        this.did = did
        this.position = position
        this.goldBean = bean
        this.moduleType = moduleType
    }

    companion object {
        fun newInstance(): NewLmkGoldResultDialogFragment {
            val fragment = NewLmkGoldResultDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                dismissAndRefresh()
                // GoldCloseEvent is posted only when moduleType is non-empty.
                if (!TextUtils.isEmpty(moduleType))
                    EventBus.getDefault().post(GoldCloseEvent(moduleType ?: "", true))
            }
            R.id.doubleBtnIv -> {
                if ((goldBean?.user_money ?: 0.0) >= 0.01) {
                    // Result 1 is sent before closing. If no listener is set, nothing is reported,
                    // but the dialog still closes.
                    listener?.onResult(1)
                    dismissAndRefresh()
                } else {
                    if (TextUtils.isEmpty(did)) {
                        dismissAndRefresh()
                        if (!TextUtils.isEmpty(moduleType))
                            EventBus.getDefault().post(GoldCloseEvent(moduleType ?: "", true))
                    } else {
                        // The video is requested before the dialog closes, and the click is logged
                        // against dialogContext.
                        showRewardVideo()
                        EventTracker.getInstance().onEvent(dialogContext, "count_click_lmk_hb_double");
                        dismissAndRefresh()
                    }
                }
            }
        }
    }


    /**
     * Only the withdraw branch of the main button reports to this listener.
     */
    fun setListener(listener: IntResultCallback) {
        this.listener = listener
    }

    private fun showRewardVideo() {
        val bean = RewardVideoParam()
        // The request carries the fixed type, AnswerEvent.POSITION rather than the stored
        // position, and the did from setData.
        bean.type = 23001
        bean.taskId = this.taskId
        bean.position = AnswerEvent.POSITION
        bean.did = did
        loadRewardVideo(bean)
    }

    private fun dismissAndRefresh() {
        super.closeDialog(true)
        // Posted after closeDialog, with the position from setData.
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }
}
