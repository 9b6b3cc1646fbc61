package com.garrilix.common.model.walk

/**
 * The "我的" page (ChongdianTool/lqmape): the settings rows, the user's avatar and the server's
 * isViVo switch.
 */
class ToolWalkUserModel {

    /**
     * An absent list or userInfo parses to an empty default. isViVo stays false unless the server
     * sends true.
     */
    data class Result(
        val list: List<MyList> = emptyList(),
        val userInfo: UserInfo = UserInfo(),
        val isViVo: Boolean = false
    ) {
        /** One settings row: its title, icon and the page it opens. */
        data class MyList(
            val title: String = "",
            val icon: String = "",
            val url: String = ""
        )

        data class UserInfo(
            val pic: String = ""
        )
    }
}
