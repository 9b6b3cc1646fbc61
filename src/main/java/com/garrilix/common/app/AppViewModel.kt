package com.garrilix.common.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * State that lives as long as the app, read through [appViewModel].
 */
class AppViewModel : BaseViewModel() {

    /** Battery state posted by the battery receiver. */
    val batteryStateLiveData = EventLiveData<Int>()

    /** True while the device is charging. */
    val chargingState = EventLiveData<Boolean>()

    /** Posted on each time tick while the time receiver runs. */
    val timeTickEvent = EventLiveData<Boolean>()

    /** True when charging videos play muted; the list toggles it and every detail page follows. */
    val muteState = EventLiveData<Boolean>()

    /** The holiday rows (HolidayRecyclerAdapter.HolidayBean) last shown by a calendar page. */
    val holidayList = MutableLiveData<List<Any>>()

    /**
     * Exposed only as LiveData through eventLiveData(), so screens can observe it but cannot post
     * to it.
     */
    private val guideEvent = EventLiveData<Boolean>()

    /** Guide events of the home page. */
    fun eventLiveData(): LiveData<Boolean> = guideEvent
}
