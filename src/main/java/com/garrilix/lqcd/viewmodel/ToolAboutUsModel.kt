/*
 * Exposes LiveData for the about-us screen. isVivo is computed once, when the model is built, from
 * the IS_VIVO flag that ToolUserViewModel.requestToolSetting caches, so later cache writes do not
 * update it.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpCache

/**
 * 步道关于我们 页面
 */
class ToolAboutUsModel: BaseViewModel() {

    private val versionText = MutableLiveData<String>()                   //版本号
    private val isVivo = MutableLiveData<Boolean>()

    init {
        //取缓存中 IS_VIVO 的反值
        isVivo.setValue(!SpCache.getBoolean("IS_VIVO"))
    }

    fun getIsVivo():MutableLiveData<Boolean> { return isVivo}

    fun getVersionText():MutableLiveData<String> { return versionText}
}
