/*
 * Immutable description of one main-list row: icon and text resources, optional click listener and
 * badge configurator, and the view id given to its row view.
 */
package com.zalrelio.more.main

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zalrelio.more.MoreItem
import com.zalrelio.uicore.commonview.BadgeConfigurator

internal data class MainItem(
    @param:DrawableRes val iconId: Int,
    @param:StringRes val textId: Int,
    val clickListener: View.OnClickListener?,
    val menuViewId: Int,
    val badgeConfigurator: BadgeConfigurator?
) : MoreItem
