/*
 * Holds its own list of mic items plus a VIP flag; each constructor clears that list and copies
 * the given items in, so later changes to the caller's list do not reach it.
 */
package com.gartavo.qiudai.module.uc.dress.bean

class MicDressBean() {
    var list = ArrayList<MicInfoBean.DataBean.ChildBean>()
    var isVip = false
    constructor(list: ArrayList<MicInfoBean.DataBean.ChildBean>) : this() {
        this.list.run {
            clear()
            addAll(list)
            isVip = false
        }
    }

    /**
     * Delegates to the one-list constructor, copies the items again and then sets isVip; a call
     * with only a list resolves to the constructor above.
     */
    constructor(list: ArrayList<MicInfoBean.DataBean.ChildBean>, isVip: Boolean = false) : this(list) {
        this.list.run {
            clear()
            addAll(list)
            this@MicDressBean.isVip = isVip
        }
    }
}
