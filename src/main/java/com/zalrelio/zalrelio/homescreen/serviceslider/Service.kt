/*
 * Contract for a home service slider tile: its type, icon and title resources, visibility,
 * optional end icon and badge text, click handling, and a suspend navigation target that may be
 * null.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections

interface Service {
    val serviceItemType: ServiceItemType
    suspend fun getServiceTypeNav(): LegacyNavigationDirections?
    @get:DrawableRes
    val icon: Int
    @get:StringRes
    val title: Int
    val isVisible: Boolean
    @get:DrawableRes
    val endIcon: Int?
    val clickListener: View.OnClickListener
    val badgeValue: String?
}
