/*
 * Renders a scrollable payment screen for one tier and lets the user pick one of the tier's
 * payment options. The tier's options are sorted by price, and the user's choice is held as an
 * index into that sorted list. That index, the matching option id and the tier go into a
 * DisneyPlusTemporaryState, which is passed to the continue callback or, for reactivation, to the
 * reactivation item callback. The view model supplies formatted prices, the description state for
 * the chosen option and the Xtra flag. The temporaryStateStatus argument decides which of the
 * reactivation item, the tier plan card, the subtitle and the button-enabling rule appear or
 * apply.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.DisneyPlusTemporaryState
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.domain.TemporaryStateStatus
import com.zalrelio.contentpartnership.domain.Tier
import com.zalrelio.contentpartnership.ui.teaser.DisneyPlusTierPlanComposable
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The screen keeps one piece of mutable state: selectedIndex. Every other value is derived from
 * the arguments, the view model and that index, so changing the selection recomposes the
 * description and the selected option id.
 */
@Composable
fun DisneyPlusPaymentView(
    model: DisneyPlusViewModel = hiltViewModel(),
    selectedOptionId: String? = null,
    uiMapper: DisneyPlusUiMapper,
    @StringRes titleRes: Int,
    tier: Tier,
    defaultIndex: Int,
    temporaryStateStatus: TemporaryStateStatus,
    showReducedPrices: Boolean = false,
    ignoreInitialSelection: Boolean = false,
    showBadge: Boolean,
    onContinuePressed: (DisneyPlusTemporaryState) -> Unit,
    onDisneyPlusReactivationItemPressed: (DisneyPlusTemporaryState) -> Unit,
    onFAQPressed: () -> Unit,
    onMonthlyPackageInfoPressed: () -> Unit,
) {
    // The list is ascending by price, and sortedBy is stable, so options with equal prices keep
    // their order from the tier. Every index on this screen refers to this sorted list, not to
    // tier.paymentOptions.
    val options = remember(tier) {
        tier.paymentOptions.sortedBy { paymentOption -> paymentOption.price }
    }
    // This is -1 when no option id equals the passed selectedOptionId, for example when none was
    // passed. With the preview's ids "1", "2" and "3", passing "3" gives 2.
    val initialIndex = remember(options) {
        options.indexOfFirst { it.optionId == selectedOptionId }
    }
    // The remember call has no keys, so the starting index is computed only on the first
    // composition. Later changes to tier, selectedOptionId or defaultIndex do not reset the
    // selection. defaultIndex is used as given and is not checked against options.size.
    var selectedIndex by remember {
        mutableIntStateOf(
            if (ignoreInitialSelection || initialIndex == -1) {
                defaultIndex
            } else {
                initialIndex
            },
        )
    }
    // This shadows the selectedOptionId parameter. From here on the name refers to the currently
    // selected option, not the preselected one. The lookup yields an empty id when selectedIndex
    // is out of range, for example when options is empty.
    val selectedOptionId = remember(options, selectedIndex) { options.getOrNull(selectedIndex)?.optionId ?: "" }
    // The formatter is built once and shared by the pricing date and the grace period date, for
    // example "05.03.2025".
    val formatter = remember { DateTimeFormatter.ofPattern("dd.MM.yyyy") }

    // Setting testTagsAsResourceId exposes the testTag values below as resource ids, so UI
    // automation can find them. The whole column scrolls vertically.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .padding(top = 20.dp)
            .testTag("disney payment screen layout"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(id = titleRes),
            modifier = Modifier.testTag(" disney payment screen head title"),
            style = TextStyle(
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp,
            )
        )
        // This formatted effective pricing date serves as the card's upcoming title and as the
        // date inside the description state. Because it is keyed on tier, it is recomputed only
        // when the tier changes.
        val paymentOptionTitle = remember(tier) { formatter.format(tier.effectivePricingDate) ?: "" }
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .testTag("disney screen payment tier plan column"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // If either price is null, the column stays empty: neither the reactivation item nor
            // the tier plan card is shown.
            val maxPrice = remember(tier) { tier.maxPrice }
            val minPrice = remember(tier) { tier.minPrice }
            if (maxPrice != null && minPrice != null) {
                // Each text is keyed on its own price, so the view model formats it again only
                // when that value changes.
                val regularPrice = remember(maxPrice) {
                    model.getPriceText(maxPrice)
                }
                val reducedPrice = remember(minPrice) {
                    model.getPriceText(minPrice)
                }
                // For a reactivation, the item replaces the tier plan card. Its click handler
                // captures the current selectedIndex and selectedOptionId and always sends
                // showBadge = true, whatever the showBadge argument is.
                if (temporaryStateStatus == TemporaryStateStatus.REACTIVATION_ABO) {
                    DisneyPlusReactivationItemView(
                        modifier = Modifier,
                        onItemClick = {
                            onDisneyPlusReactivationItemPressed.invoke(
                                DisneyPlusTemporaryState(
                                    tier = tier,
                                    options = options,
                                    selectedIndex = selectedIndex,
                                    selectedOptionId = selectedOptionId,
                                    status = temporaryStateStatus,
                                    showBadge = true,
                                )
                            )
                        },
                        tier = tier,
                        formattedDate = paymentOptionTitle,
                        regularPrice = regularPrice,
                        reducedPrice = reducedPrice,
                        onMonthlyPackageInfoPressed = onMonthlyPackageInfoPressed,
                    )
                } else {
                    // When the tier has no end of grace period, this falls back to an empty
                    // string.
                    val remainingXtraCreditsText =
                        remember(tier) { tier.endOfGracePeriod?.let { formatter.format(it) } ?: "" }
                    // The badge text is filled with the fixed "100 %" amount. It is null when no
                    // badge is shown.
                    val xtraCreditsAmountText = if (showBadge) {
                        stringResource(R.string.disney_plus_tier_plan_badge_text, "100 %")
                    } else null
                    DisneyPlusTierPlanComposable(
                        xtraCreditsAmountText = xtraCreditsAmountText,
                        tierPlanTitle = tier.name,
                        showBadge = showBadge,
                        remainingXtraCreditsText = remainingXtraCreditsText,
                        regularPrice = regularPrice,
                        reducedPrice = reducedPrice,
                        upcomingPaymentOptionTitle = paymentOptionTitle,
                        onMonthlyPackageInfoPressed = onMonthlyPackageInfoPressed,
                    )
                }
            }
        }
        // The two reduced-price texts appear only when the caller asks for them, and they do not
        // depend on the tier's prices.
        if (showReducedPrices) {
            Text(
                stringResource(id = R.string.disney_plus_payment_reduced_prices_title),
                modifier = Modifier.padding(top = 20.dp).testTag("reduced prices title"),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 20.sp,
                )
            )
            Text(
                stringResource(id = R.string.disney_plus_payment_reduced_prices_subtitle),
                modifier = Modifier.testTag("reduced prices subtitle"),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 20.sp,
                )
            )
        }
        // This subtitle is shown only for FIRST_ABO.
        if (temporaryStateStatus == TemporaryStateStatus.FIRST_ABO) {
            Text(
                stringResource(id = R.string.disney_plus_payment_subtitle),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .testTag("disney payment screen subtitle"),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = zalrelioFontFamily,
                    lineHeight = 20.sp,
                )
            )
        }
        // With no options, the selector and the description are skipped. The continue button still
        // shows, and its state then carries an empty selectedOptionId. A tap in the selector
        // writes selectedIndex, which triggers recomposition with the new choice.
        if (options.isNotEmpty()) {
            PaymentSelectionOptionView(
                isXtraEnabled = model.isXtraEnabled(),
                onOptionSelected = {
                    selectedIndex = it
                },
                buttonSelectedIndex = selectedIndex,
                options = options,
                uiMapper = uiMapper,
            )
            // The view model is called again whenever the selection, the date, the options or the
            // status changes.
            val descriptionViewState = remember(
                selectedIndex,
                paymentOptionTitle,
                options,
                temporaryStateStatus,
            ) {
                model.getPaymentSelectionDescriptionState(
                    selectedIndex = selectedIndex,
                    formattedDate = paymentOptionTitle,
                    options = options,
                    temporaryStateTheme = temporaryStateStatus,
                )
            }
            PaymentSelectionDescriptionView(descriptionViewState = descriptionViewState)
        }
        // The negative offset moves the FAQ row 6 dp to the left of the column's horizontal
        // padding.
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
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When only updating the payment option, the button stays disabled until another option is chosen
            val buttonEnabled = remember(selectedIndex, temporaryStateStatus) {
                // The button is disabled only for UPDATE_PAYMENT_OPTION while the selection equals
                // the preselected index. If initialIndex is -1, the button is always enabled,
                // because no valid selection equals -1. Example: the preselected id is at index 2,
                // so the button starts disabled; after the user taps index 0 it becomes enabled.
                temporaryStateStatus != TemporaryStateStatus.UPDATE_PAYMENT_OPTION || selectedIndex != initialIndex
            }
            // The click handler sends the selection at the moment of the tap, again with showBadge
            // fixed to true.
            ZalrelioPrimaryButton(
                title = stringResource(id = R.string.disney_plus_payment_button_text),
                enabled = buttonEnabled,
                onClick = {
                    onContinuePressed.invoke(
                        DisneyPlusTemporaryState(
                            tier = tier,
                            options = options,
                            selectedIndex = selectedIndex,
                            selectedOptionId = selectedOptionId,
                            status = temporaryStateStatus,
                            showBadge = true,
                        )
                    )
                },
            )
        }
    }
}

/**
 * The same preview is rendered twice, once with English resources and once with German ones.
 */
@Preview(
    name = "DisneyPlusPaymentView in English",
    locale = "en", showBackground = true
)
@Preview(
    name = "DisneyPlusPaymentView in German",
    locale = "de", showBackground = true
)
@Composable
fun DisneyPlusPaymentOnboardingViewPreview() {
    val context = LocalContext.current
    // The preview builds its own mapper from PriceMapper and the current resources, while the view
    // model comes from the default hiltViewModel argument.
    val uiMapper = DisneyPlusUiMapper(
        priceMapper = PriceMapper,
        resources = context.resources
    )
    // Because no selectedOptionId is passed, initialIndex is -1, so defaultIndex 1 selects option
    // "2" at 299. The sort by price keeps the order 0, 299, 499. With UPGRADE_ABO, the tier plan
    // card and the reduced-price texts are shown, and neither the FIRST_ABO subtitle nor the
    // reactivation item appears.
    DisneyPlusPaymentView(
        uiMapper = uiMapper,
        titleRes = R.string.disney_plus_payment_head_title,
        tier = Tier(
            isPaymentOptionAvailable = true,
            tierId = "1",
            isUpgradeTier = true,
            name = stringResource(R.string.disney_plus_standard_name),
            description = stringResource(R.string.disney_plus_standard_description),
            usedXtraCredits = 0,
            endOfGracePeriod = LocalDateTime.now(),
            effectivePricingDate = LocalDateTime.now().plusDays(1),
            paymentOptions = listOf(
                PaymentOption(
                    optionId = "1",
                    descriptionId = "Disney standard with ads",
                    price = 0,
                    days = 180,
                    fee = 5.0,
                ),
                PaymentOption(
                    optionId = "2",
                    descriptionId = "Disney standard with ads",
                    price = 299,
                    days = 90,
                    fee = 0.0,
                ),
                PaymentOption(
                    optionId = "3",
                    descriptionId = "Disney standard with ads",
                    price = 499,
                    days = 1,
                    fee = 0.0,
                ),
            ),
            promoCreditsAmount = 1,
            confirmBannerItems = emptyList(),
        ),
        defaultIndex = 1,
        temporaryStateStatus = TemporaryStateStatus.UPGRADE_ABO,
        showReducedPrices = true,
        ignoreInitialSelection = false,
        showBadge = true,
        onContinuePressed = { temporaryState ->
        },
        onDisneyPlusReactivationItemPressed = {},
        onFAQPressed = {},
        onMonthlyPackageInfoPressed = {}
    )
}
