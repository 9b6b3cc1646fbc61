/*
 * Backs the account-cancellation screen: requestClearUser sends the cancel request through
 * WalkRepository, and the callback's result lands in clearUserResult, which the screen reads
 * through getClearUserResult.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.WalkRepository
import java.util.Objects
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

/**
 * 注销账户 页面
 *
 */
class LogOutViewModel: BaseViewModel() {
    private val logOutFlag = MutableLiveData<Boolean>()                  //注销提交成功
    private val clearUserFlag = MutableLiveData<Boolean>()                //注销弹框显示

    private var clearUserResult = MutableLiveData<Objects>()                   //注销账户


    fun getLogOutFlag():MutableLiveData<Boolean> { return logOutFlag }
    fun getClearUserFlag():MutableLiveData<Boolean> { return clearUserFlag }

    fun getClearUserResult():MutableLiveData<Objects> { return clearUserResult }

    fun requestClearUser(){
        val repo = WalkRepository.create(this)
        // The result is set as received, with no null check, so observers can get null. Because
        // setValue is used, this callback has to arrive on the main thread.
        repo.clearUser(ResultCallback { objects: Objects? ->
            clearUserResult.setValue(objects)
        })
    }
}
