package com.gartavo.qiudai.module.uc.dress.bean

/**
 * Event carrying a layout position and a child position, both mutable.
 */
data class RefreshBubbleEvent(
    var layoutPosition: Int,
    var childPosition: Int
)
