/*
 * Holds one coupon tab's title and icon resource ids, its selected state and its coupon type.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelio.common.coupon.SelectedCouponType

data class CouponTabItem(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val selected: Boolean = false,
    val type: SelectedCouponType,
)
