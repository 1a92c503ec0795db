/*
 * Describes one row of the profile menu through resource ids for its icon, text, optional label,
 * end icon and badge, plus an optional click listener. Unless given otherwise, a row uses the
 * profile_main_item_view layout as its item type, a red badge background and the MY_STORE section.
 */
package com.zalrelio.profile.data

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zalrelio.profile.ProfileItem
import com.zalrelio.profile.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class MainItem(
    @DrawableRes val iconId: Int,
    @StringRes val textId: Int,
    val clickListener: View.OnClickListener? = null,
    val menuViewId: Int = 0,
    @DrawableRes val labelId: Int = 0,
    @DrawableRes val endIconId: Int? = null,
    val badgeContent: String? = null,
    val badgeBackgroundColorResId: Int = R.color.kis_red,
    val badgeCounterOvalEnd: String? = null,
    override val itemType: Int = R.layout.profile_main_item_view,
    val mainItemSection: MainItemSection? = MainItemSection.MY_STORE,
    val ordinal: Int? = null,
    val notificationCount: Int = 0,
) : ProfileItem, BaseItem
