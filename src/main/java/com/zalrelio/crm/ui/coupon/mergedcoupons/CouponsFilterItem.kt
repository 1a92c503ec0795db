/*
 * Describes one filter chip: its label, optional icon, click handler, filter type and whether it
 * starts selected. itemType defaults to the chip layout.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.view.View
import androidx.annotation.DrawableRes
import com.zalrelio.crm.R
import com.zalrelio.ui.baserecyclerview.BaseItem

data class CouponsFilterItem(
  val title: String,
  @DrawableRes val icon: Int?,
  val clickListener: (View) -> Unit,
  var isCheckedByDefault: Boolean = false,
  val filterType: FilterType,
  override val itemType: Int = R.layout.coupons_filter_item,
) : BaseItem
