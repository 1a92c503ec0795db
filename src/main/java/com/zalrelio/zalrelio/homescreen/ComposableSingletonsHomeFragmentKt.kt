/*
 * Keeps one reusable composable lambda that renders a coupon header with the home coupon-slider
 * title.
 */
@file:Suppress("ktlint:standard:property-naming")

package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import com.zalrelio.zalrelio.R
import com.zalrelio.marketplace.common.ui.CouponHeaderView

internal object ComposableSingletonsHomeFragmentKt {
    /**
     * The caller's onMoreClick is passed through unchanged, so the header's more action runs it.
     */
    val lambda1: @Composable (onMoreClick: () -> Unit) -> Unit = { onMoreClick ->

        CouponHeaderView(
            title = R.string.crm_coupon_slider_home_title,
            onMoreClick = onMoreClick,
        )
    }
}
