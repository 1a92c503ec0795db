/*
 * Renders the partner-benefits home teaser by observing the view model's partnerCoupons LiveData
 * and mapping it into a CommonHomeTeaserState. The background is a gradient box holding two
 * images. The badge count and badge text are filled only when the observed state reports a loyalty
 * customer who is logged in and has at least one coupon. Clicks are forwarded unchanged to the
 * caller's onClick.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.crm.business.partnerbenefits.networking.PartnerBenefitsViewModel
import com.zalrelio.ui.R
import com.zalrelio.ui.teaser.CommonHomeTeaser
import com.zalrelio.ui.teaser.CommonHomeTeaserState

/**
 * The view model defaults to a Hilt-provided instance, so callers usually pass only onClick, while
 * tests or previews can supply their own model.
 */
@Composable
internal fun PartnerBenefitsTeaserScreen(
    model: PartnerBenefitsViewModel = hiltViewModel(),
    onClick: () -> Unit
) {
    // observeAsState yields null until the LiveData first emits, which is why every read of this
    // state below uses safe calls.
    val partnerBenefitsState by model.partnerCoupons.observeAsState()

    // False while the state is null or while partnerCoupons is null or empty; true only with at
    // least one coupon.
    val teaserReady =
        partnerBenefitsState?.let { teaserState ->
            !teaserState.partnerCoupons.isNullOrEmpty()
        } ?: false

    // Built on each recomposition from two color resources, using the default linear gradient
    // direction.
    val brandsGradient =
        Brush.linearGradient(
            listOf(
                colorResource(R.color.dark_brown),
                colorResource(R.color.light_brown)
            )
        )
    // isLoyalty is passed as true whatever the observed state holds.
    CommonHomeTeaser(
        commonHomeTeaserState =
            CommonHomeTeaserState(
                title = stringResource(R.string.partner_benefits_entry_point_title),
                subTitle = stringResource(R.string.partner_benefits_subtitle),
                backgroundView = {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(brush = brandsGradient, shape = RectangleShape),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The percent icon is centered, then shifted 40 pixels right by
                        // translationX, and tinted with a translucent white.
                        Image(
                            painter = painterResource(R.drawable.ic_coupon_entry_point_percent),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(Alignment.Center)
                                    .graphicsLayer(translationX = 40f),
                            contentScale = ContentScale.Crop,
                            colorFilter =
                                ColorFilter.tint(
                                    colorResource(id = R.color.kis_white_transparency_65)
                                )
                        )
                        // Drawn after the percent icon, so it is layered above it and pinned to
                        // the bottom-end corner.
                        Image(
                            painter = painterResource(id = R.drawable.partner_benefits_active),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .align(Alignment.BottomEnd),
                            contentScale = ContentScale.Inside
                        )
                    }
                },
                isLoyalty = true,
                badgeCount =
                    if (partnerBenefitsState?.isLoyaltyCustomer == true &&
                        partnerBenefitsState?.isLoggedIn == true &&
                        teaserReady
                    ) {
                        // With three coupons this yields "3". The teaserReady check above already
                        // guarantees the list is non-null and non-empty here.
                        partnerBenefitsState?.partnerCoupons?.size.toString()
                    } else {
                        ""
                    },
                badgeText = if (partnerBenefitsState?.isLoyaltyCustomer == true &&
                    partnerBenefitsState?.isLoggedIn == true &&
                    teaserReady
                ) {
                    // Uses the same three-part condition as badgeCount, so the count and this text
                    // are either both filled or both left as empty strings.
                    stringResource(R.string.loyalty_coupons_entry_point_text_available)
                } else {
                    ""
                }
            ),
        onTeaserClick = { onClick() }
    )
}
