package com.garrilix.walk.guide

import com.binioter.guideview.GuideBuilder

/**
 * No-op implementation so that subclasses override only the callbacks they need.
 */
open class DefaultGuideListener : GuideBuilder.u13d2 {

    override fun onShown() {

    }

    override fun ಢ() {

    }

    override fun ᐌ() {

    }
}
