/*
 * Row model pairing a string resource and view id with a click listener; its item type defaults to
 * the sub item layout id.
 */
package com.zalrelio.profile.data

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.zalrelio.profile.ProfileItem
import com.zalrelio.profile.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class SubItem(
  @StringRes val stringId: Int,
  @IdRes val viewId: Int,
  override val itemType: Int = R.layout.profile_sub_item_view,
  val clickListener: View.OnClickListener
) :
  BaseItem, ProfileItem
