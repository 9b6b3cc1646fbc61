/*
 * Builds a guide tip whose text depends on the mode. Mode 0 shows a message that contains the
 * level count, and any other mode shows a fixed task message. The tip has a fixed anchor and fit
 * position and a horizontal offset given in dp. The text is set once during getView.
 */
package com.garrilix.walk.guide

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.binioter.guideview.Component
import com.garrilix.walk.R
import com.garrilix.common.utils.ScreenUtils

class GuideWithdrawTip(private val targetView: View, private val mode: Int, private val levelCount: Int?) : Component {

    private var contentText: TextView? = null

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 48
    }

    override fun getXOffset(): Int {
        // Converts -15 dp to pixels, moving the tip left by a density-dependent amount.
        return ScreenUtils.dp2px(-15)
    }

    override fun getYOffset(): Int {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_7, null)
        contentText = view.findViewById(R.id.tv_guide_content)
        // For example, mode 0 with levelCount 5 puts 5 into the first message; mode 1 ignores
        // levelCount.
        val content = if (mode == 0) "玩${levelCount}关解锁提现资格" else "完成任务即可解锁提现"
        contentText?.text = content
        return view
    }

}
