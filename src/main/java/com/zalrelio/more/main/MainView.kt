/*
 * Contract for a main-list row: bind fills it from resource ids, a listener and a badge
 * configurator, and unbind releases that badge.
 */
package com.zalrelio.more.main

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zalrelio.uicore.commonview.BadgeConfigurator

internal interface MainView {
    fun bind(
        @DrawableRes iconId: Int,
        @StringRes textId: Int,
        listener: View.OnClickListener?,
        badgeConfigurator: BadgeConfigurator?
    )

    fun unbind()
}
