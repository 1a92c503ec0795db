/*
 * Provides three composable coupon header lambdas, each drawing CouponHeaderView with its own
 * title string resource. Each passes the caller's onMoreClick through unchanged, and the three
 * differ only in that title.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import com.zalrelio.zalrelio.R
import com.zalrelio.marketplace.common.ui.CouponHeaderView

val LoyaltyCouponsHeaderView: @Composable (onMoreClick: () -> Unit) -> Unit = { onMoreClick ->
    CouponHeaderView(
        title = R.string.crm_coupon_slider_home_title,
        onMoreClick = onMoreClick,
    )
}

val StationaryMarketplaceHeaderView: @Composable (onMoreClick: () -> Unit) -> Unit = { onMoreClick ->
    CouponHeaderView(
        title = R.string.xtra_store_coupons_slider_home_header_text,
        onMoreClick = onMoreClick,
    )
}

val OnlineMarketplaceHeaderView: @Composable (onMoreClick: () -> Unit) -> Unit = { onMoreClick ->
    CouponHeaderView(
        title = R.string.xtra_marketplace_coupons_slider_home_header_text,
        onMoreClick = onMoreClick,
    )
}
