package com.garrilix.common.bean.qcjb

/**
 * Users/bindwx: the WeChat account is bound to the user.
 */
data class WechatAuthBean(
    var bind_wx: Boolean? = false
)
