/*
 * Backs the user screen: init fills the nickname, id text and login state locally,
 * requestToolSetting fetches the menu list and avatar, and requestNewVersion fetches update info.
 * requestToolSetting also caches two links and the IS_VIVO flag in SpCache. ToolAboutUsModel reads
 * that flag when it is built, so one built before this request completes sees the older value.
 */
package com.garrilix.lqcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.WalkRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback
import unnamed.SpCache
import unnamed.UserManager

class ToolUserViewModel: BaseViewModel() {
    private val nickname = MutableLiveData<String>()                       //昵称
    private val userIdText = MutableLiveData<String>()                     //用户id
    private val avatar = MutableLiveData<String>()                         //头像
    private val appVersion = MutableLiveData<String>()                     //app版本号
    private val loggedIn = MutableLiveData<Boolean>()                      //用户是否已经登录
    private var myList = MutableLiveData<List<ToolWalkUserModel.Result.MyList>>()   //我的 列表
    private var updateInfo = MutableLiveData<UpdateInfoBean>()        //是否有新版本

    init {
        nickname.value = "游客"
        // The id and login state are read once, at construction, so a later login changes neither
        // until a new model is built.
        userIdText.value = "ID:"+ UserManager.getInstance().userId
        loggedIn.value = AppConfig.isLoggedIn()
    }

    fun getAvatar(): MutableLiveData<String> { return avatar }
    fun getNickname(): MutableLiveData<String> { return nickname }
    fun getUpdateInfo(): MutableLiveData<UpdateInfoBean> { return updateInfo }
    fun getLoggedIn(): MutableLiveData<Boolean> { return loggedIn }

    fun requestNewVersion(version: String) {
        val repo = WalkRepository.create(this)
        // Unlike the other requests, this one publishes a null reply too, so updateInfo observers
        // must handle null.
        repo.fetchNewVersion(version, ResultCallback { data: UpdateInfoBean? ->
            updateInfo.setValue(data)
        })
    }

    fun getMyList(): MutableLiveData<List<ToolWalkUserModel.Result.MyList>> { return myList }
    fun getAppVersion(): MutableLiveData<String> { return appVersion }
    fun getUserIdText(): MutableLiveData<String> { return userIdText }

    fun requestToolSetting(){
        val repo = WalkRepository.create(this)
        repo.fetchToolSetting(ResultCallback { data: ToolWalkUserModel.Result? ->
            if(data != null){
                val filteredList = mutableListOf<ToolWalkUserModel.Result.MyList>()
                //第三方SDK列表和注销账户只缓存链接，不放入列表
                data.list.forEach {
                    if (it.title == "第三方SDK列表") {
                        SpCache.putString("第三方SDK列表", it.url)
                    } else if (it.title == "注销账户") {
                        SpCache.putString("注销", it.url)
                    } else {
                            filteredList.add(it)
                        }
                    }

                // myList is replaced wholesale, so entries from an earlier reply do not linger.
                // For example, a four-item reply that holds both link entries yields a two-item
                // list.
                myList.value = filteredList
                avatar.value = data.userInfo.pic
                SpCache.putBoolean("IS_VIVO",data.isViVo)
            }
        })
    }
}
