/*
 * Holds one service slider entry: title and icon resources, an optional end icon, badge text and
 * click listener, plus a suspend function that yields navigation directions only when it is
 * called.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.ui.baserecyclerview.BaseItem

/**
 * As a data class, equality and copy cover every property, including the listener and the
 * navigation function.
 */
data class ServiceItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val endIcon: Int?,
    val badgeValue: String?,
    val clickListener: View.OnClickListener?,
    val serviceTypeNav: suspend () -> LegacyNavigationDirections?,
    override val itemType: Int = R.layout.service_slider_item,
    val contentDescription: String? = "",
    val serviceType: ServiceItemType = ServiceItemType.UNKNOWN
) : BaseItem
