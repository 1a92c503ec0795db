/*
 * Supplies Disney Plus colors, image and text resources to shared tier plan and badge views, then
 * previews both in English and German. DisneyPlusTierPlanComposable forwards each caller argument
 * unchanged, except that showBadge is passed on as the shared view's showValidity flag. The
 * previews feed it fixed dates and prices.
 */
package com.zalrelio.contentpartnership.ui.teaser

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.ui.views.TierPlanDisplayBadgeComposable
import com.zalrelio.contentpartnership.ui.ui.views.TierPlanDisplayComposable

@Composable
fun DisneyPlusTierPlanComposable(
    badgeText: String?,
    tierPlanTitleText: String,
    showBadge: Boolean,
    gracePeriodDateValidityText: String,
    maximumChargePrice: String,
    minimumChargePrice: String,
    effectiveDate: String,
    onMonthlyPlanInfoPressed: () -> Unit
) {
    // Only the background color, the image and the free-validity string resource are fixed here.
    // Dates and prices come from the caller as ready-made strings, so this layer does no
    // formatting of its own.
    TierPlanDisplayComposable(
        backgroundColorRes = R.color.disney_plus_tier_plan_background,
        imageRes = R.drawable.disney_summary_image,
        showValidity = showBadge,
        badgeText = badgeText,
        tierPlanTitleText = tierPlanTitleText,
        validityTextRes = R.string.disney_plus_tier_plan_for_free_value,
        gracePeriodDateValidityText = gracePeriodDateValidityText,
        effectiveDate = effectiveDate,
        minimumChargePrice = minimumChargePrice,
        maximumChargePrice = maximumChargePrice,
        onMonthlyPlanInfoPressed = onMonthlyPlanInfoPressed
    )
}

@Composable
@Preview(
    name = "DisneyPlusTierPlanDisplayBadge in English",
    locale = "en",
    showBackground = true
)
@Preview(
    name = "DisneyPlusTierPlanDisplayBadge in German",
    locale = "de",
    showBackground = true
)
fun DisneyPlusTierPlanBadgePreview() {
    // The badge string resource is formatted with a single argument, here the percentage text "100
    // %".
    DisneyPlusTierPlanDisplayBadge(badgeText = stringResource(R.string.disney_plus_tier_plan_badge_text, "100 %"))
}

@Composable
@Preview(
    name = "DisneyPlusTierPlan in English",
    locale = "en",
    showBackground = true
)
@Preview(
    name = "DisneyPlusTierPlan in German",
    locale = "de",
    showBackground = true
)
fun DisneyPlusTierPlanComposablePreview() {
    val badgeText = stringResource(R.string.disney_plus_tier_plan_badge_text, "100%")
    DisneyPlusTierPlanComposable(
        badgeText = badgeText,
        tierPlanTitleText = stringResource(R.string.disney_plus_standard_with_ads_name),
        gracePeriodDateValidityText = "25.12.25",
        effectiveDate = "01.02.25",
        minimumChargePrice = "0 €",
        maximumChargePrice = "4.79 €",
        showBadge = true,
        onMonthlyPlanInfoPressed = { }
    )
}

/**
 * Builds the badge with the shared badge view, using a two-stop gradient whose start and end
 * colors are Disney Plus color resources.
 */
@Composable
fun DisneyPlusTierPlanDisplayBadge(badgeText: String) {
    TierPlanDisplayBadgeComposable(
        text = badgeText,
        gradientColors = listOf(
            R.color.disney_plus_badge_gradient_start,
            R.color.disney_plus_badge_gradient_end
        )
    )
}

@Composable
@Preview(
    name = "DisneyPlusTierPlanComposable without badge in English",
    locale = "en",
    showBackground = true
)
@Preview(
    name = "DisneyPlusTierPlanComposable without badge in German",
    locale = "de",
    showBackground = true
)
/**
 * Covers the no-badge case: badgeText is null and showBadge is false, so false reaches the shared
 * view as showValidity.
 */
fun DisneyPlusTierPlanWithoutBadgeComposablePreview() {
    DisneyPlusTierPlanComposable(
        badgeText = null,
        tierPlanTitleText = stringResource(R.string.disney_plus_premium_name),
        gracePeriodDateValidityText = "25.12.25",
        effectiveDate = "01.02.25",
        minimumChargePrice = "7 €",
        maximumChargePrice = "4.79 €",
        showBadge = false,
        onMonthlyPlanInfoPressed = { }
    )
}
