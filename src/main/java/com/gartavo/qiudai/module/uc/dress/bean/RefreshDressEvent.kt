package com.gartavo.qiudai.module.uc.dress.bean

/**
 * Event carrying a mic picture path and its validity-days text, handled by onRefreshBtn.
 */
data class RefreshDressEvent(
    val pic: String,
    val validDaysUser: String
)
