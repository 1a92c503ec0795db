/*
 * Lays out a full-width header row with a title, an optional icon and a MoreButton labelled by
 * mp_coupons_all, whose click is passed to the caller; a preview renders it on a white column.
 */
package com.zalrelio.marketplace.common.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.recommendation.ui.MoreButton

@Composable
fun CouponHeaderView(
    @StringRes title: Int,
    @DrawableRes icon: Int? = null,
    onMoreClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a Row, weighted children are measured after unweighted ones, so the title gets only
        // the width MoreButton leaves and cannot push the button off the row.
        SectionHeaderView(
            title = stringResource(id = title),
            iconRes = icon,
            fontSize = 18.sp,
            modifier = Modifier.weight(1f)
        )
        // Aligned to the top instead of the row's vertical centering, so a title taller than one
        // line leaves the button at the top.
        MoreButton(
            modifier = Modifier.align(Alignment.Top),
            text = R.string.mp_coupons_all,
        ) {
            onMoreClick()
        }
    }
}

@Preview
@Composable
fun CouponHeaderViewPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The click handler does nothing in the preview.
        CouponHeaderView(title = R.string.crm_coupon_slider_home_title, icon = R.drawable.marketplace_chip_icon) {}
    }
}
