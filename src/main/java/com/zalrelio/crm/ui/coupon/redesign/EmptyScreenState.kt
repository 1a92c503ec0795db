/*
 * Holds the resource ids for an empty coupon list: title and subtitle strings plus an image
 * drawable.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EmptyScreenState(
    @StringRes val emptyStateTitle: Int,
    @StringRes val emptyStateSubtitle: Int,
    @DrawableRes val image: Int
)
