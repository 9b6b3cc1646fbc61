/*
 * Describes a guide step that has a fixed anchor and fit position and a plain inflated layout. Its
 * offsets are given in dp and converted to pixels on each call, so they follow the screen density.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R
import com.garrilix.common.utils.ScreenUtils

class GuideMainWalk4 : Component {

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 32
    }

    override fun getXOffset(): Int {
        return ScreenUtils.dp2px(-10f)
    }

    override fun getYOffset(): Int {
        return ScreenUtils.dp2px(5f)
    }

    override fun getView(inflater: LayoutInflater): View {
        // No reference is kept, so this step exposes nothing after inflation.
        val view = inflater.inflate(R.layout.layer_main_walk_4, null)

        return view
    }

}
