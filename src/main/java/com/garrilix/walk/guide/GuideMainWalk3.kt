/*
 * Builds one step of a guide overlay that shows a bitmap copy of a given target view and reports
 * taps on that copy through a settable callback. getView inflates the layer, keeps its image view,
 * and posts the snapshot work to the target view so it runs later on that view's message queue.
 * The anchor, fit position and offsets are fixed values; the Y offset is a raw pixel count, not
 * converted from dp.
 */
package com.garrilix.walk.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import com.binioter.guideview.Component
import com.garrilix.walk.R

class GuideMainWalk3(private val targetView: View) : Component {

    /**
     * Defaults to a no-op, so a tap before setCallback is called does nothing.
     */
    private var callback: () -> Unit = {}

    private var guideImage: ImageView? = null

    override fun getAnchor(): Int {
        return 3
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return -62
    }

    override fun getView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.layer_main_walk_3, null)
        guideImage = view.findViewById(R.id.guide_content_3)
        // Posting defers the capture, since drawToBitmap needs the target to be laid out.
        targetView.post(::drawTargetToImage)
        guideImage?.setOnClickListener(::onGuideClick)
        return view
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    private fun onGuideClick(v: View) {
        callback.invoke()
    }

    // Snapshot the target view into the guide image, then hide the original.
    private fun drawTargetToImage() {
        val guideImage = this.guideImage
        if (guideImage != null) {
            // Made visible just for the capture and hidden again afterwards, so only the copy
            // inside the guide shows the target.
            targetView.visibility = View.VISIBLE
            val bitmap = targetView.drawToBitmap()
            guideImage.setImageBitmap(bitmap)
            targetView.visibility = View.INVISIBLE
        }
    }
}
