/*
 * Describes a guide step with a fixed anchor, fit position and offsets. It also remembers the view
 * it inflates, so callers can reach that view through getGuideView once the guide has asked for
 * it.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.walk.R

class GuideMainWalk6 : Component {

    /**
     * Null until getView has inflated the layout.
     */
    fun getGuideView(): View? = guideView

    private var guideView: View? = null

    override fun getAnchor(): Int {
        return 1
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        // The offsets are returned as raw pixel values, with no dp conversion.
        return 15
    }

    override fun getYOffset(): Int {
        return 20
    }

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_6, null)
        // Each call to getView replaces the stored view, so getGuideView returns the most recent
        // inflation.
        guideView = view
        return view
    }

}
