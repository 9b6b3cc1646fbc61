package com.garrilix.common.bean.ccy

/**
 * One key of the idiom page's key pad: the character it puts into the selected blank.
 * hide: the key was used; keyEnable: it can be tapped; id: the grid it filled; autoClick and
 * showGuide: the page's tap-for-you and guide marks.
 */
class AnswerKeyBean(var answer_str: String = "") {
    var hide: Boolean = false
    /**
     * -1 while the key fills no grid.
     */
    var id: Int = -1
    var keyEnable: Boolean = true
    var autoClick: Boolean = false
    var showGuide: Boolean = false
}
