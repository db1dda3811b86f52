package com.gartavo.qiudai.module.home.holder

import android.view.View

import com.gartavo.qiudai.R
import com.werb.library.link.LayoutID

/**
 * A user of the nearby list, shown as in the home player list.
 */
@LayoutID(layoutId = R.layout.item_home_nearby)
class HomeNearbyViewHolder(values: MutableMap<String, Any>, containerView: View) : HomePlayViewHolder(values, containerView)
