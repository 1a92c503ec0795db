/*
 * Renders a scrollable Compose payment screen for one subscription tier. The screen shows a title,
 * then a tier plan block, optional reduced-price texts, the tier's payment options sorted by price
 * with a description of the chosen one, an FAQ link and a continue button. Selection is a single
 * remembered int index into the price-sorted options. The option list writes that index, while the
 * description, the button's enabled state and both state callbacks read it. Each callback receives
 * a DisneyPlusTemporaryState built at click time from tier, sorted options, index, option id and
 * status.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.contentpartnership.ui.ui.views

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.contentpartnership.ui.teaser.DisneyPlusTierPlanComposable
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.contentpartnership.ui.utils.PaymentSelectionDescriptionStateHandler
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Shows the screen in English and German for an UPGRADE_ABO tier with three options priced 0, 299
 * and 499. productId is left null, so no option id matches and index is -1. The selection then
 * starts from priceIndex 1, which stays 1 after coercing to 0..2 and points at the 299 option in
 * the sorted list.
 */
@Composable
@Preview(name = "DisneyPlusPaymentView in English", showBackground = true, locale = "en")
@Preview(name = "DisneyPlusPaymentView in German", showBackground = true, locale = "de")
internal fun DisneyPlusPaymentOnboardingViewPreview() {
    val displayedPaymentOptions = listOf(
        com.zalrelio.contentpartnership.domain.PaymentOption(
            "1",
            "Disney standard with ads",
            price = 0,
            loyaltyPoints = 180,
            discount = 0.0
        ),
        com.zalrelio.contentpartnership.domain.PaymentOption(
            "2",
            "Disney standard with ads",
            price = 299,
            loyaltyPoints = 90,
            discount = 0.0
        ),
        com.zalrelio.contentpartnership.domain.PaymentOption(
            "3",
            "Disney standard with ads",
            price = 499,
            loyaltyPoints = 1,
            discount = 0.0
        )
    )

    // The same mapper instance is handed to the state handler and to the view, so both format
    // prices through one object.
    val uiMapper = DisneyPlusUiMapper(PriceMapper, LocalContext.current.resources)

    // All callbacks are empty, so taps in the preview do nothing.
    DisneyPlusPaymentView(
        stateHandler = PaymentSelectionDescriptionStateHandler(
            uiMapper,
            LocalContext.current.resources
        ),
        uiMapper = uiMapper,
        labelRes = R.string.disney_plus_payment_head_title,
        tier = Tier(
            availableForSelection = true,
            tierId = "1",
            initial = true,
            name = stringResource(R.string.disney_plus_standard_name),
            description = stringResource(R.string.disney_plus_standard_description),
            gracePeriod = 1,
            endOfGracePeriod = LocalDateTime.now().plusDays(1),
            effectivePricingDate = LocalDateTime.now(),
            paymentOptions = displayedPaymentOptions,
            index = 0,
            upgrades = emptyList()
        ),
        priceIndex = 1,
        temporaryStateStatus = TemporaryStateStatus.UPGRADE_ABO,
        showReducedPrices = true,
        resetSelection = false,
        onContinuePressed = { _ -> },
        onDisneyPlusReactivationItemPressed = {},
        onFAQPressed = {},
        onMonthlyPackageInfoPressed = {},
    )
}

/**
 * productId picks the starting option by its id; when it is null or matches no option, priceIndex
 * is used instead. resetSelection true forces priceIndex even when productId matches.
 * temporaryStateStatus decides between the reactivation item and the tier plan. It also decides
 * whether the continue button depends on the selection.
 */
@Composable
internal fun DisneyPlusPaymentView(
    stateHandler: PaymentSelectionDescriptionStateHandler,
    productId: String? = null,
    uiMapper: DisneyPlusUiMapper,
    @StringRes labelRes: Int,
    tier: Tier,
    priceIndex: Int,
    temporaryStateStatus: TemporaryStateStatus,
    showReducedPrices: Boolean = false,
    resetSelection: Boolean = false,
    onContinuePressed: (DisneyPlusTemporaryState) -> Unit,
    onDisneyPlusReactivationItemPressed: (DisneyPlusTemporaryState) -> Unit,
    onFAQPressed: () -> Unit,
    onMonthlyPackageInfoPressed: () -> Unit,
) {
    // Every index on this screen (priceIndex, index, currentPriceIndex) counts positions in this
    // ascending price order, not in tier's own list order. sortedBy is stable, so options with
    // equal prices keep their original relative order. Re-sorting happens only when tier changes
    // by equality.
    val paymentOptions = remember(tier) {
        tier.paymentOptions.sortedBy { paymentOption ->
            paymentOption.price
        }
    }

    // Example with the preview data: productId "3" gives 2, while productId null or "9" gives -1.
    // Because the key is only paymentOptions, a later change to productId alone does not move this
    // value.
    val index = remember(paymentOptions) {
        paymentOptions.indexOfFirst { it.optionId == productId }
    }

    // Keyed on paymentOptions, so the starting selection is worked out again when a new tier
    // changes them. Later changes to priceIndex, productId or resetSelection alone are ignored.
    // The selection is kept within the bounds of paymentOptions.
    val currentPriceIndex = remember(paymentOptions) {
        // The upper bound is raised to at least 0 because coerceIn throws when its range is empty.
        // With no options the bound becomes 0..0 and the index is 0. Example: 3 options, index -1,
        // priceIndex 5 gives coerceIn(0, 2) = 2.
        mutableIntStateOf(
            (if (resetSelection || index == -1) priceIndex else index)
                .coerceIn(0, (paymentOptions.size - 1).coerceAtLeast(0)),
        )
    }

    // Remembered without keys, so the pattern is built once per composition of this view rather
    // than on every recomposition. It prints two-digit day and month and a four-digit year
    // separated by dots.
    val formatter = remember {
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    // Reads by position in the price-sorted list. When tier has no payment options there is no
    // option to read, and the id is empty.
    val optionId = remember(paymentOptions, currentPriceIndex.intValue) {
        paymentOptions.getOrNull(currentPriceIndex.intValue)?.optionId.orEmpty()
    }

    // verticalScroll comes before the padding modifiers, so the padding lies inside the scrolled
    // content. testTagsAsResourceId exposes the testTag values below as resource ids to UI tests.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
            .testTag("disney payment screen layout"),
    ) {
        Text(
            stringResource(labelRes),
            modifier = Modifier.testTag(" disney payment screen head title"),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp,
            ),
        )

        Column( // Plan tier
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("disney screen payment tier plan column"),
        ) {
            // The plan block is drawn only when both maxPrice and minPrice are non-null; otherwise
            // this column stays empty. REACTIVATION_ABO shows the clickable reactivation item, and
            // every other status shows the tier plan.
            tier.maxPrice?.let { maxPrice ->
                tier.minPrice?.let { minPrice ->
                    if (temporaryStateStatus == TemporaryStateStatus.REACTIVATION_ABO) {
                        // A click passes the selection as it is at that moment, so the receiver
                        // sees the same index and optionId the continue button would send.
                        DisneyPlusReactivationItemView(
                            Modifier,
                            onClick = {
                                onDisneyPlusReactivationItemPressed(
                                    DisneyPlusTemporaryState(
                                        tier,
                                        paymentOptions,
                                        currentPriceIndex.intValue,
                                        optionId,
                                        temporaryStateStatus,
                                    ),
                                )
                            },
                            tier = tier,
                            effectivePricingDate = formatter.format(
                                tier.effectivePricingDate,
                            ) ?: "",
                            maxPrice = uiMapper.toPriceText(
                                maxPrice,
                            ),
                            minPrice = uiMapper.toPriceText(minPrice),
                            onMonthlyPlanInfoPressed = onMonthlyPackageInfoPressed,
                        )
                    } else {
                        // A tier counts as active when it has an end of grace period. The badge
                        // text and its visibility both follow this flag.
                        val isActive = remember(tier) {
                            tier.endOfGracePeriod != null
                        }
                        // The string resource is filled with the fixed argument "100 %".
                        val textBadge = if (isActive) {
                            stringResource(R.string.disney_plus_tier_plan_badge_text, "100 %")
                        } else {
                            null
                        }

                        DisneyPlusTierPlanComposable(
                            badgeText = textBadge,
                            tierPlanTitleText = tier.name,
                            showBadge = isActive,
                            gracePeriodDateValidityText = tier.endOfGracePeriod?.let { formatter.format(it) } ?: "",
                            maximumChargePrice = uiMapper.toPriceText(
                                maxPrice,
                            ),
                            minimumChargePrice = uiMapper.toPriceText(minPrice),
                            effectiveDate = formatter.format(tier.effectivePricingDate),
                            onMonthlyPlanInfoPressed = onMonthlyPackageInfoPressed,
                        )
                    }
                }
            }
        }

        // The reduced-price title and subtitle appear only when showReducedPrices is set; they are
        // independent of the selected option.
        if (showReducedPrices == true) {
            Text(
                stringResource(R.string.disney_plus_payment_reduced_prices_title),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .testTag("reduced prices title"),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 20.sp,
                ),
            )

            Text(
                stringResource(R.string.disney_plus_payment_reduced_prices_subtitle),
                modifier = Modifier
                    .testTag("reduced prices subtitle"),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 20.sp,
                ),
            )
        }

        Text(
            stringResource(R.string.disney_plus_payment_subtitle),
            modifier = Modifier
                .padding(top = 20.dp)
                .testTag("disney payment screen subtitle"),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 20.sp,
            ),
        )

        // With an empty list the coerced index 0 points at nothing, so the option list and
        // description are skipped entirely.
        if (paymentOptions.isNotEmpty()) {
            // Picking an option writes its position into currentPriceIndex. That recomposes the
            // view, so optionId, the description state and the button's enabled flag are all
            // recomputed for the new position.
            PaymentSelectionOptionView(
                currentIndex = { currentPriceIndex.intValue = it },
                initialIndex = currentPriceIndex.intValue,
                paymentDataItems = paymentOptions,
                uiMapper = uiMapper,
            )
            // Not remembered: the handler is asked for a fresh state on every recomposition, using
            // the selected position in the sorted list and the formatted effective pricing date.
            PaymentSelectionDescriptionView(
                state = stateHandler.getState(
                    selectedIndex = currentPriceIndex.intValue,
                    chargingStartDate = formatter.format(tier.effectivePricingDate),
                    paymentOptions = paymentOptions,
                    temporaryStateStatus = temporaryStateStatus,
                ),
            )
        }

        // The negative x offset shifts the FAQ link 6 dp left into the column's horizontal
        // padding; offset moves the drawing without changing the row's measured layout.
        Row(
            modifier = Modifier
                .testTag("disney payment screen faq row")
                .padding(top = 6.dp)
                .offset(x = (-6).dp),
            horizontalArrangement = Arrangement.Absolute.Left,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FAQLinkView(onClick = { onFAQPressed() })
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp, bottom = 20.dp)
                .testTag("payment screen button column"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For UPDATE_PAYMENT_OPTION the button is enabled only once the selection differs from
            // the option matching productId. Example: productId "2" gives index 1, so selection 1
            // is disabled and selection 2 is enabled. If productId matches nothing, index is -1
            // and the coerced selection is never -1, so the button stays enabled.
            val isButtonEnabled = remember(
                currentPriceIndex.intValue,
                temporaryStateStatus,
            ) {
                when (temporaryStateStatus) {
                    TemporaryStateStatus.UPDATE_PAYMENT_OPTION -> {
                        // index is not a remember key here, but it only changes with
                        // paymentOptions, and such a change also resets the selection, which is
                        // a key.
                        currentPriceIndex.intValue != index
                    }
                    else -> {
                        true
                    }
                }
            }

            // The state is built inside onClick, so it reads currentPriceIndex and optionId at tap
            // time rather than at composition time.
            ZalrelioPrimaryButton(
                stringResource(R.string.disney_plus_payment_button_text),
                enabled = isButtonEnabled,
                onClick = {
                    onContinuePressed(
                        DisneyPlusTemporaryState(
                            tier,
                            paymentOptions,
                            currentPriceIndex.intValue,
                            optionId,
                            temporaryStateStatus,
                        ),
                    )
                },
            )
        }
    }
}
