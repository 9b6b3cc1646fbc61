/*
 * Provides a step for a guide-overlay library: an inflated layer with a finger hint and an image
 * that shows a snapshot of txItemView, which is taken once the view's message queue runs. The
 * style value picks the overlay position and vertical offset. The image value sets how far down
 * both layer views sit. Tapping the image runs callback.
 */
package com.garrilix.walk.home.view.component

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R
import com.garrilix.common.utils.ScreenUtils

/**
 * 描述　:首页提现按钮引导-使用内嵌的图层
 */
class ComponentTxGuide(
    private val txItemView: View,
    private val style: Int,
    private val image: Int
) : Component {

    var callback: () -> Unit = {}

    /**
     * style selects a pair with getYOffset: 0 gives 16 and -12, 1 gives 32 and 0, and any other
     * value gives 48 and 12.
     */
    override fun getFitPosition(): Int {
        return when (style) {
            0 -> 16
            1 -> 32
            else -> 48
        }
    }

    override fun getYOffset(): Int {
        return when (style) {
            0 -> -12
            1 -> 0
            else -> 12
        }
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getView(inflater: LayoutInflater): View {
        val fl = inflater.inflate(R.layout.layer_tx_guide, null) as FrameLayout
        val shouzhiTv = fl.findViewById<View>(R.id.clickGetGoldShouZhiTv)
        val atmTxIv = fl.findViewById<ImageView>(R.id.atmTxIv)
        val lp0 = shouzhiTv.layoutParams as FrameLayout.LayoutParams
        val lp1 = atmTxIv.layoutParams as FrameLayout.LayoutParams

        // 根据图片类型调整手指和提现图的上边距
        if (image == 1) {
            // In each branch the finger hint sits 10dp above the image: image 1 gives 125/135dp, 2
            // gives 190/200dp, and any other value gives 255/265dp.
            lp0.topMargin = ScreenUtils.dp2px(125)
            lp1.topMargin = ScreenUtils.dp2px(135)
        } else if (image == 2) {
            lp0.topMargin = ScreenUtils.dp2px(190)
            lp1.topMargin = ScreenUtils.dp2px(200)
        } else {
            lp0.topMargin = ScreenUtils.dp2px(255)
            lp1.topMargin = ScreenUtils.dp2px(265)
        }

        // Posting defers the snapshot until the target view's queue runs, so drawToBitmap works on
        // a laid-out view; drawToBitmap throws if the view has not been laid out.
        txItemView.post {
            atmTxIv?.setImageBitmap(txItemView.drawToBitmap())
        }

        // callback is read at click time, so a value assigned after getView still takes effect.
        atmTxIv.setOnClickListener { callback() }

        return fl
    }
}
