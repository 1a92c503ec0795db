/*
 * Shows a coupon teaser inside a rounded, elevated card by embedding the view-based MPCouponTeaser
 * through AndroidView and passing its click on to the caller.
 */
package com.zalrelio.marketplace.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.zalrelio.common.model.coupon.MPCouponTeaserData
import com.zalrelio.marketplace.R
import com.zalrelio.uicore.coupon_teaser.MPCouponTeaser

@Composable
fun CouponBannerView(couponTeaser: MPCouponTeaserData, onClick: () -> Unit) {
    // Background comes after padding, so it fills the inner area rather than the 16dp margin.
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.kis_white)),
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp
    ) {
        // The factory builds the view once; binding sits in update so a recomposition with new
        // data rebinds the same view instead of making another.
        AndroidView(
            factory = { context ->
                MPCouponTeaser(context)
            },
            update = { couponBanner ->
                couponBanner.bind(couponTeaser) {
                    onClick()
                }
            }
        )
    }
}
