/*
 * Shows a centered limited-time activity popup that passes its button taps to a Callback2
 * listener. onCreate binds the layout, attaches ClickHandler, sets the button animation and asks
 * RtaChecker for the rolling broadcast list. That request's success and failure both end in
 * updateRollingList, which fills or hides the flipper. onShow2 reveals the close view either at
 * once or after delayMillis, as AppConfig decides. The handlers differ in order: onPlay notifies
 * and then dismisses, onCancel dismisses and then notifies, and onClose notifies without
 * dismissing the popup itself.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.CallbackPair
import unnamed.EventTracker
import unnamed.RtaChecker

@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    mActivity: Activity,
    private val listener: Callback2
) : BaseCenterPopupView(mActivity) {

    /**
     * Null until onCreate binds popupImplView; every use goes through ?., so calls made before
     * that do nothing.
     */
    private var binding: DialogLimitedTimeActivityBinding? = null

    /**
     * 3 秒后允许显示关闭 View
     */
    private val delayMillis: Long = 3000L

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limited_time_activity
    }

    override fun onShow2() {
        super.onShow2()
        //开启时延迟显示关闭按钮 默认直接显示
        if (AppConfig.shouldDelayClose()) {
            // Posted on the root view, so the close view appears 3000 ms after onShow2 rather than
            // after creation.
            binding?.root?.postDelayed({
                binding?.closeView?.visible()
            }, delayMillis)
        } else {
            binding?.closeView?.visible()
        }

    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = ClickHandler()
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        binding?.animImage?.animation = animation
        requestAnswerRollingList()
    }

    //按钮动画
    private var animation: Animation? = null

    /**
     * Both callbacks go to updateRollingList; the failure path passes null, which hides the
     * flipper.
     */
    private fun requestAnswerRollingList() {
        RtaChecker().requestAnswerRollingList(
            CallbackPair(
                { updateRollingList(it) },
                { updateRollingList(null) }
            )
        )
    }

    private fun updateRollingList(data: AnswerRollingBean.Result?) {
        if (data == null) {
            binding?.flipper?.gone()
            return
        }
        // Clears old pages and stops flipping first, so a repeated call replaces the pages instead
        // of appending to them.
        binding?.flipper?.let { viewFilter ->
            viewFilter.removeAllViews()
            if (viewFilter.isFlipping) {
                viewFilter.stopFlipping()
            }
            // An empty list returns here after clearing, leaving the flipper with no pages. A null
            // list passes on with size 0, so the loop adds no page.
            if (data.broadcastList != null && data.broadcastList!!.isEmpty()) return
            val inflater = viewFilter.context.layoutInflater ?: return
            val size = data.broadcastList?.size ?: 0
            for (i in 0 until size) {
                // Each item becomes its own page: a full-width vertical wrapper holding one
                // inflated row.
                val layout1 = LinearLayout(viewFilter.context)
                layout1.orientation = LinearLayout.VERTICAL
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val itemBinding = ItemRollingInfoDialogBinding.inflate(inflater)
                itemBinding.item = data.broadcastList?.get(i)
                layout1.addView(itemBinding.root, params)
                viewFilter.addView(layout1)
            }
            viewFilter.startFlipping()
        }
    }

    inner class ClickHandler {
        fun onClose() {
            // Returns without acting when ClickUtils.canClick() refuses the tap; the same guard
            // opens each handler.
            if (!ClickUtils.canClick()) return
            listener.onClose()
        }

        fun onPlay() {
            if (!ClickUtils.canClick()) return
            EventTracker.getInstance().trackEvent(AppConfig.appContext, "qycg_play_click")
            listener.onPlay()
            dismiss()

        }

        /**
         * Dismisses before notifying, the reverse of onPlay, so the listener runs after dismissal
         * has been requested.
         */
        fun onCancel() {
            if (!ClickUtils.canClick()) return
            dismiss()
            listener.onCancel()
        }
    }

    interface Callback2 {
        fun onClose()
        fun onPlay()
        fun onCancel()
    }
}
