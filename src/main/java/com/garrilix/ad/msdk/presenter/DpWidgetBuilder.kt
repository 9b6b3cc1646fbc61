package com.garrilix.ad.msdk.presenter

import com.bytedance.sdk.dp.DPDrawWidget
import com.bytedance.sdk.dp.IDPWidget

import unnamed.DpRedRewardListener

/**
 * Builds the content SDK's draw-video widget for the video tab. The content SDK stand-in's widget
 * takes no listener and pays no red packets, so [listener] (the hosting activity) is not told
 * anything here.
 */
class DpWidgetBuilder(listener: DpRedRewardListener) {

    /**
     * A new widget on each call. The listener passed to the constructor is not kept.
     */
    fun build(): IDPWidget? = DPDrawWidget()
}
