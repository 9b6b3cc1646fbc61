/*
 * Supplies empty bodies for all three guide visibility callbacks, so subclasses override only the
 * events they need.
 */
package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

open class DefaultGuideListener : GuideBuilder.OnVisibilityChangedListener {

    override fun onShown() {

    }

    override fun onOutsideClick() {

    }

    override fun onTargetClick() {

    }
}
