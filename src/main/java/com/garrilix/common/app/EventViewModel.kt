package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * One-shot events between screens, read through [eventViewModel].
 */
class EventViewModel : BaseViewModel() {

    /** Set true when a challenge is finished, so the answer home reloads its data. */
    val answerRefreshEvent = EventLiveData<Boolean>()
}
