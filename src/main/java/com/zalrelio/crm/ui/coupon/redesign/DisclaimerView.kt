/*
 * Draws the coupon disclaimer as small grey text in a full-width box whose background and text
 * depend on the selected coupon type. Loyalty text comes from LoyaltyCouponsDisclaimerEntity and
 * marketplace text from a string resource. Every other type shows an empty string. Loyalty and
 * marketplace share one background color resource, and all other types use another.
 */
package com.zalrelio.crm.ui.coupon.redesign

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.crm.R
import com.zalrelio.crm.model.info.LoyaltyCouponsDisclaimerEntity

@Composable
fun DisclaimerView(
    modifier: Modifier = Modifier,
    selectedType: SelectedCouponType
) {
    // The entity is built again on each recomposition because it is not remembered, and a null
    // couponsDisclaimer becomes an empty string. It is a var only because the Column below
    // overwrites it.
    var disclaimer =
        LoyaltyCouponsDisclaimerEntity.create("loyaltyCouponsDisclaimer").couponsDisclaimer ?: ""
    val marketplaceDisclaimer = stringResource(R.string.marketplace_coupons_disclaimer)
    val partnerDisclaimer = ""

    val backgroundColor = when (selectedType) {
        SelectedCouponType.LoyaltyCoupons, SelectedCouponType.MarketPlaceCoupons ->
            colorResource(R.color.kis_secondary_200)
        else ->  {
            colorResource(R.color.loyalty_coupon_transparent)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // A fresh Modifier is used here, so any caller padding or size lands only on the Box.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loyalty keeps the entity text and marketplace takes the string resource. Any other
            // type, such as PartnerBenefits, gets the empty partnerDisclaimer, so nothing visible
            // is drawn but the padded Column still takes up space.
            disclaimer = when (selectedType) {
                SelectedCouponType.LoyaltyCoupons -> disclaimer
                SelectedCouponType.MarketPlaceCoupons -> marketplaceDisclaimer
                else -> partnerDisclaimer
            }
            Text(
                text = disclaimer,
                color = colorResource(id = R.color.kis_secondary_grey),
                fontSize = 9.sp,
            )
        }
    }
}
