/*
 * Gives the charging-pile map screen its starting city, read once at construction from the
 * SELECT_CITY_NAME_DETAIL cache entry, with a fixed district name passed as the fallback.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpCache

/**
 * 百度地图充电桩 页面
 */
class ToolBaiDuChargeMapViewModel: BaseViewModel() {
    
    private val cityName = MutableLiveData<String>()//当前城市

    init {
        //初始化城市
        cityName.value = SpCache.getString("SELECT_CITY_NAME_DETAIL", "北京市朝阳区")
    }

    fun getCityName(): MutableLiveData<String> {return cityName }
}
