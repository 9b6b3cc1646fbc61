package com.garrilix.common.bean

/**
 * What a dialog's reward video is for: [position] and [type] pick the reward event and who takes
 * it, [taskId] and [did] go with the reward. [showType] 0 is the normal show; [isForceShow] keeps
 * waiting for a slow video instead of giving up.
 */
class RewardVideoParam {
    var position: Int = 0
    /**
     * Both start empty but are nullable, so readers handle null.
     */
    var taskId: String? = ""
    var did: String? = ""
    var type: Int = 0
    var showType: Int = 0
    var isForceShow: Boolean = false
}
