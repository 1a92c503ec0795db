/*
 * Renders the detail page for a single coupon and turns user actions into events for the view
 * model. XtraCouponDetailsScreen collects the view model's state and shows one of four bodies:
 * loading, error, coupon content or empty. It also collects the view model's one-shot effects and
 * turns them into caller callbacks or into local flags that open dialogs. CouponDetailsContent
 * stacks the coupon sections in a scrolling column and overlays the action buttons at the bottom.
 * Every click in the content goes back to the view model as an XtraCouponDetailsEvent rather than
 * acting directly, except the marketplace consent dialog, which is opened straight from the
 * activation button.
 */
package com.zalrelio.xtra.presentation.benefits.coupons.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigationSource
import com.zalrelio.ui.buttons.ZalrelioSecondaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.dialog.CouponOverwriteDialog
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.hasConditionRestriction
import com.zalrelio.xtra.domain.model.hasMinimumPurchasesConditionRestriction
import com.zalrelio.xtra.domain.model.hasMinimumRevenueConditionRestriction
import com.zalrelio.xtra.domain.model.isMPProductCoupon
import com.zalrelio.xtra.domain.model.isPreviewActive
import com.zalrelio.xtra.presentation.benefits.coupons.detail.model.XtraCouponDetailsEffect
import com.zalrelio.xtra.presentation.benefits.coupons.detail.model.XtraCouponDetailsEvent
import com.zalrelio.xtra.presentation.ui.common.HideBottomNavOnScreen
import com.zalrelio.xtra.presentation.ui.common.ValidityDateDetail
import com.zalrelio.xtra.presentation.ui.common.XtraEmptyContent
import com.zalrelio.xtra.presentation.ui.common.XtraErrorContent
import com.zalrelio.xtra.presentation.ui.common.XtraLoadingContent
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButton
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.XtraDisclaimerDialog
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalPurchasesProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.progress.MinimalRevenueProgress
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelChip
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponTextStyles
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadge
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeType

/**
 * Builds the bottom button stack: an activation button and, for marketplace coupons that carry a
 * forward link, a secondary button that opens the product. Either, both or neither may appear, so
 * the column can be empty. The activation button only dispatches ModifyActivation; it never
 * changes activation itself, and marketplace coupons must pass the consent dialog first.
 */
@Composable
private fun ActionButtonsSection(
    coupon: XtraCoupon,
    state: XtraActivationButtonState?,
    isModifyingActivation: Boolean,
    onEvent: (XtraCouponDetailsEvent) -> Unit,
    modifier: Modifier = Modifier,
    buttonWidth: Dp? = null,
    navigation: MarketplaceNavigation,
) {
    Column(
        modifier =
            modifier.testTag("coupon_detail_buttons_layout"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Activation button, hidden for active previews and marketplace product coupons
        if (shouldShowActivationButton(coupon)) {
            // A null button state hides the activation button even when the coupon qualifies,
            // while the discover button below is decided independently and can still show.
            state?.let {
                // All three elevations are the same 16 dp, so the button's shadow stays the same
                // across default, pressed and disabled states. The pulse animation is switched off
                // whenever the coupon carries a condition restriction.
                XtraActivationButton(
                    activationState = state,
                    onClick = {
                        if (coupon.isMarketplaceCoupon()) {
                            // ModifyActivation is dispatched only from the first callback passed
                            // here. The second and third callbacks are empty, so closing the
                            // consent dialog any other way leaves activation untouched.
                            navigation.navigateToMarketplaceConsentDialog(
                                { onEvent(XtraCouponDetailsEvent.ModifyActivation) },
                                {},
                                {},
                                MarketplaceNavigationSource.XTRA_BENEFITS,
                            )
                        } else {
                            onEvent(XtraCouponDetailsEvent.ModifyActivation)
                        }
                    },
                    modifier = Modifier.testTag("activate_coupon_button").wrapContentWidth(),
                    buttonWidth = buttonWidth,
                    elevation =
                        ButtonDefaults.elevation(
                            defaultElevation = 16.dp,
                            pressedElevation = 16.dp,
                            disabledElevation = 16.dp,
                        ),
                    showPulse = !hasConditionRestriction(coupon),
                )
            }
        }
        // Discover now button (MARKETPLACE coupons with forward link)
        if (coupon.isMarketplaceCoupon() && !coupon.forwardLink.isNullOrEmpty()) {
            // Shown only when the coupon is a marketplace coupon and forwardLink is neither null
            // nor empty. For example, a marketplace coupon with an empty link gets no discover
            // button.
            ZalrelioSecondaryButton(
                text = stringResource(com.zalrelio.translations.R.string.mp_product_coupon_view_product),
                modifier = Modifier.testTag("discover_now_button").wrapContentWidth(),
            ) {
                // The button does not navigate itself; it sends NavigateToMarketplaceProduct, and
                // any navigation comes back through the effect flow as NavigateToMarketplace.
                onEvent(XtraCouponDetailsEvent.NavigateToMarketplaceProduct)
            }
        }
    }
}

@Composable
private fun ChannelChipSection(
    coupon: XtraCoupon,
    modifier: Modifier = Modifier,
) {
    // Only the exact string "MARKETPLACE" yields the marketplace chip. Every other channel value,
    // including unexpected ones, falls back to STORE, so the explicit "STORE" branch gives the
    // same result as else.
    val channelType =
        when (coupon.channel) {
            "MARKETPLACE" -> CouponChannelType.MARKETPLACE
            "STORE" -> CouponChannelType.STORE
            else -> CouponChannelType.STORE
        }

    CouponChannelChip(
        type = channelType,
        shape = RoundedCornerShape(4.dp),
        padding = 6,
        modifier = modifier.testTag("coupon_detail_channel_chip"),
    )
}

/**
 * Shares its layout with ConditionsSection and differs only in test tags. The divider tags
 * "divider_line_one", "divider_line_two" (in ValiditySection) and "divider_line_three" follow the
 * on-screen order of break info, validity and conditions.
 */
@Composable
private fun ConditionBreakInfoSection(
    conditionBreakInfo: String,
    modifier: Modifier = Modifier,
) {
    TextSectionWithDivider(
        text = conditionBreakInfo,
        textTag = "coupon_condition_break_info",
        dividerTag = "divider_line_one",
        modifier = modifier,
    )
}

/**
 * Renders the coupon description as secondary text followed by a divider, and is only called when
 * the description is not null or empty.
 */
@Composable
private fun ConditionsSection(
    description: String,
    modifier: Modifier = Modifier,
) {
    TextSectionWithDivider(
        text = description,
        textTag = "coupon_detail_condition",
        dividerTag = "divider_line_three",
        modifier = modifier,
    )
}

/**
 * Lays out the loaded coupon. A Box holds the scrolling column, and the action buttons are aligned
 * to its bottom center on top of it. The spacing rules between sections depend on which optional
 * sections are present.
 */
@Composable
private fun CouponDetailsContent(
    coupon: XtraCoupon,
    buttonState: XtraActivationButtonState?,
    isModifyingActivation: Boolean,
    onEvent: (XtraCouponDetailsEvent) -> Unit,
    viewModel: XtraCouponDetailsViewModel,
    modifier: Modifier = Modifier,
    navigation: MarketplaceNavigation,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The 126 dp bottom padding leaves room below the last section, so the final content can
        // scroll clear of the overlaid action buttons instead of staying hidden behind them.
        Column(
            modifier =
                Modifier
                    .testTag("coupon_detail_scroll_view")
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 126.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The image area is 270 dp tall and inset 16 dp on each side. ContentScale.Fit scales
            // the whole image into that area without cropping.
            AsyncImage(
                model = coupon.imageUrl,
                contentDescription = null, // Decorative product image
                modifier =
                    Modifier
                        .testTag("coupon_detail_image")
                        .fillMaxWidth()
                        .size(270.dp)
                        .padding(horizontal = 16.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )

            Text(
                text = coupon.title,
                modifier =
                    Modifier
                        .testTag("coupon_detail_name")
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp),
                style = CouponTextStyles.title(),
            )

            Row(
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The badge text comes from the view model's formatter. An empty result hides the
                // badge, which leaves the Row with no children.
                val faceValue = viewModel.formatFaceValue(coupon)
                if (faceValue.isNotEmpty()) {
                    DiscountBadge(
                        text = faceValue,
                        modifier = Modifier.testTag("coupon_detail_discount_badge"),
                        badgeType = DiscountBadgeType.Detailed,
                        backgroundColor = com.zalrelio.xtra.R.color.xtra_blue_600,
                    )
                }
            }

            // The same two checks are repeated inside ProgressSection. Here they only decide
            // whether that section appears at all and how much space the next section gets.
            val hasPurchasesProgress = hasMinimumPurchasesConditionRestriction(coupon)
            val hasRevenueProgress = hasMinimumRevenueConditionRestriction(coupon)
            val conditionBreakInfo = coupon.conditionBreakInfo

            ChannelChipSection(
                coupon = coupon,
                modifier =
                    Modifier
                        .padding(top = 4.dp)
                        .padding(horizontal = 16.dp),
            )

            // The first section after the channel chip gets 16 dp above it, and each later section
            // gets 12 dp. For example, with no progress and no break info, validity sits 16 dp
            // below the chip. With progress shown, break info and validity each get 12 dp.
            var sectionBelowSpacing = 16.dp

            if (hasPurchasesProgress || hasRevenueProgress) {
                // The progress section takes no horizontal padding here because each progress
                // indicator applies its own 16 dp.
                ProgressSection(
                    coupon = coupon,
                    modifier = Modifier.padding(top = 16.dp),
                )
                sectionBelowSpacing = 12.dp
            }

            if (!conditionBreakInfo.isNullOrEmpty()) {
                ConditionBreakInfoSection(
                    conditionBreakInfo = conditionBreakInfo,
                    modifier =
                        Modifier
                            .padding(top = sectionBelowSpacing)
                            .padding(horizontal = 16.dp),
                )
                sectionBelowSpacing = 12.dp
            }

            // Validity is shown for every loaded coupon, unlike the optional sections around it.
            ValiditySection(
                coupon = coupon,
                modifier =
                    Modifier
                        .padding(top = sectionBelowSpacing)
                        .padding(horizontal = 16.dp),
            )

            val description = coupon.description
            if (!description.isNullOrEmpty()) {
                ConditionsSection(
                    description = description,
                    modifier =
                        Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp),
                )
            }

            val disclaimer = coupon.disclaimer
            // The disclaimer check uses isNullOrBlank while the description check uses
            // isNullOrEmpty. A whitespace-only disclaimer therefore hides the button, but a
            // whitespace-only description still renders.
            if (!disclaimer.isNullOrBlank()) {
                // The click only sends ShowDisclaimer. The dialog text arrives later through the
                // ShowDisclaimer effect that the screen collects.
                DisclaimerButton(
                    onDisclaimerClick = { onEvent(XtraCouponDetailsEvent.ShowDisclaimer) },
                    modifier =
                        Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp),
                )
            }
        }

        // Declared after the column so it draws on top of the scrolling content. The fixed 252 dp
        // width keeps both buttons the same size.
        ActionButtonsSection(
            coupon = coupon,
            state = buttonState,
            isModifyingActivation = isModifyingActivation,
            onEvent = onEvent,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .align(Alignment.BottomCenter),
            buttonWidth = 252.dp,
            navigation = navigation,
        )
    }
}

/**
 * The whole row is the click target, so tapping the text or the arrow both fire onDisclaimerClick.
 * The label is limited to one line, and Color.Unspecified leaves the drawable's own colors
 * untinted.
 */
@Composable
fun DisclaimerButton(
    onDisclaimerClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .testTag("coupon_detail_legal_button")
                .clickable { onDisclaimerClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(com.zalrelio.translations.R.string.loyalty_coupon_legal_info),
            modifier =
                Modifier
                    .testTag("coupon_detail_legal_button_text"),
            maxLines = 1,
            style =
                TextStyle(
                    color = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp,
                ),
        )

        Icon(
            painter = painterResource(id = com.zalrelio.ui.R.drawable.ic_arrow_right_split),
            contentDescription = null, // Decorative navigation arrow
            tint = Color.Unspecified,
            modifier =
                Modifier
                    .testTag("coupon_detail_legal_button_icon"),
        )
    }
}

/**
 * Each progress indicator is decided on its own, so a coupon restricted by both visits and revenue
 * shows the purchases bar stacked above the revenue bar.
 */
@Composable
private fun ProgressSection(
    coupon: XtraCoupon,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The purchases bar receives the required and open visit counts, and the revenue bar below
        // receives amounts plus the coupon currency.
        if (hasMinimumPurchasesConditionRestriction(coupon)) {
            MinimalPurchasesProgress(
                conditionMinimumVisits = coupon.conditionMinimumVisits,
                conditionOpenVisits = coupon.conditionOpenVisits,
                modifier = Modifier.testTag("purchases_progress"),
                horizontalPadding = 16,
            )
        }

        if (hasMinimumRevenueConditionRestriction(coupon)) {
            MinimalRevenueProgress(
                conditionMinimumRevenue = coupon.conditionMinimumRevenue,
                conditionOpenRevenue = coupon.conditionOpenRevenue,
                currency = coupon.currency,
                modifier = Modifier.testTag("coupon_revenue_progress_view"),
                horizontalPadding = 16,
            )
        }
    }
}

/**
 * The 12 dp top padding is appended after the caller's modifier, so every divider sits 12 dp below
 * the content above it whatever the caller passes.
 */
@Composable
fun StandardDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.padding(top = 12.dp),
        color = colorResource(id = com.zalrelio.ui.R.color.kis_divider_grey),
        thickness = 1.dp,
    )
}

/**
 * Shared body for the break-info and conditions sections: text in the given style, then a divider.
 * Each piece gets its own test tag so tests can find each one.
 */
@Composable
private fun TextSectionWithDivider(
    text: String,
    textTag: String,
    dividerTag: String,
    modifier: Modifier = Modifier,
    style: TextStyle = CouponTextStyles.secondary(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag(textTag),
            style = style,
        )
        StandardDivider(modifier = Modifier.testTag(dividerTag))
    }
}

/**
 * Shows the valid-from and valid-until timestamps followed by a divider. Formatting is left
 * entirely to ValidityDateDetail.
 */
@Composable
private fun ValiditySection(
    coupon: XtraCoupon,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ValidityDateDetail(
            validFromTimestamp = coupon.validFromTimestamp,
            validUntilTimestamp = coupon.validUntilTimestamp,
            modifier = Modifier.testTag("coupon_detail_period_label"),
        )
        StandardDivider(modifier = Modifier.testTag("divider_line_two"))
    }
}

/**
 * Entry point for the coupon detail route. selectedTabIndex is not used for display; it is handed
 * back unchanged through onNavigateBack so the caller can return to the tab it came from.
 */
@Composable
fun XtraCouponDetailsScreen(
    couponId: String,
    selectedTabIndex: Int = 0,
    onNavigateBack: (Int) -> Unit,
    marketplaceNavigation: MarketplaceNavigation,
    onNavigateToMarketplace: (MarketplaceDirections) -> Unit,
    onShowError: (String) -> Unit,
    onShowSuccess: (String) -> Unit,
    modifier: Modifier = Modifier,
    bottomNavigationHandler: BottomNavigation,
    viewModel: XtraCouponDetailsViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // These dialog flags are plain remember state driven by effects. They live only as long as
    // this composition and are not kept in the view model state.
    var showDisclaimerDialog by remember { mutableStateOf(false) }
    var disclaimerMessage by remember { mutableStateOf("") }
    var showOverwriteDialog by remember { mutableStateOf(false) }

    // Hide bottom navigation when this screen is active
    HideBottomNavOnScreen(bottomNavigationHandler)

    // Reload coupon data when screen is opened or couponId changes
    LaunchedEffect(couponId) {
        // Keyed on couponId, so the coupon loads on first composition and again whenever a
        // different id is passed, but not on ordinary recompositions.
        viewModel.handleEvent(XtraCouponDetailsEvent.LoadCoupon(couponId))
    }

    // System back is routed through the view model, like the toolbar back
    BackHandler {
        // Routing system back through the same NavigateBack event as the toolbar makes both exits
        // take the single effect path to onNavigateBack.
        viewModel.handleEvent(XtraCouponDetailsEvent.NavigateBack)
    }

    // Effect collection
    LaunchedEffect(viewModel.effect) {
        // Collection runs for as long as the screen is composed and restarts only if the effect
        // flow instance changes. Effect types not listed fall to else and are ignored.
        viewModel.effect.collect { effect ->
            when (effect) {
                is XtraCouponDetailsEffect.NavigateBack -> onNavigateBack(selectedTabIndex)
                is XtraCouponDetailsEffect.NavigateToMarketplace -> onNavigateToMarketplace(effect.directions)
                is XtraCouponDetailsEffect.ShowError -> onShowError(effect.message)
                is XtraCouponDetailsEffect.ShowSuccess -> onShowSuccess(effect.message)
                is XtraCouponDetailsEffect.ShowDisclaimer -> {
                    // The message is stored before the flag is raised, so the dialog's first
                    // composition already has the text.
                    disclaimerMessage = effect.disclaimer
                    showDisclaimerDialog = true
                }
                is XtraCouponDetailsEffect.ShowCouponOverwriteDialog -> showOverwriteDialog = true
                else -> Unit
            }
        }
    }

    // Disclaimer dialog
    if (showDisclaimerDialog) {
        // The dialog receives the screen's outer modifier rather than a modifier of its own.
        XtraDisclaimerDialog(
            disclaimer = disclaimerMessage,
            onDismiss = { showDisclaimerDialog = false },
            modifier = modifier,
        )
    }

    // Coupon overwrite confirmation dialog
    if (showOverwriteDialog) {
        // Each handler clears the flag before sending the event, so the dialog closes at once
        // whatever the view model does with the confirm or dismiss.
        CouponOverwriteDialog(
            onConfirm = {
                showOverwriteDialog = false
                viewModel.handleEvent(XtraCouponDetailsEvent.OnConfirmCouponOverwriteDialog)
            },
            onDismiss = {
                showOverwriteDialog = false
                viewModel.handleEvent(XtraCouponDetailsEvent.OnDismissCouponOverwriteDialog)
            },
        )
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Toolbar
        ComposableToolbar(
            data = ComposableToolbarData(title = stringResource(com.zalrelio.translations.R.string.coupons)),
            modifier =
                Modifier
                    .testTag("coupon_details_toolbar")
                    .padding(top = 0.dp),
            false,
            onBack = { viewModel.handleEvent(XtraCouponDetailsEvent.NavigateBack) },
        )

        // The branch order decides priority: loading wins over error, and error wins over data. A
        // state that is loading while still holding a coupon shows the spinner, not the stale
        // coupon.
        when {
            state.isLoading -> {
                XtraLoadingContent(
                    modifier = Modifier.fillMaxSize(),
                    testTag = "loading_indicator",
                )
            }

            state.hasError -> {
                // A null error message falls back to the fixed text "Unknown error". Retry is sent
                // back to the view model rather than repeating LoadCoupon here.
                XtraErrorContent(
                    errorMessage = state.error ?: "Unknown error",
                    onRetry = { viewModel.handleEvent(XtraCouponDetailsEvent.Retry) },
                    modifier = Modifier.fillMaxSize(),
                    messageTag = "error_message",
                    retryButtonTag = "retry_button",
                )
            }

            state.hasData -> {
                // Relies on hasData implying that coupon is non-null; if that ever fails, the !!
                // throws during composition. The view model's handleEvent is passed as the event
                // sink for every content click.
                CouponDetailsContent(
                    coupon = state.coupon!!,
                    buttonState = state.buttonState,
                    isModifyingActivation = state.isModifyingActivation,
                    onEvent = viewModel::handleEvent,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize(),
                    navigation = marketplaceNavigation,
                )
            }

            else -> {
                // Reached when the state is not loading, has no error and has no data, such as
                // before the first load result arrives.
                XtraEmptyContent(
                    modifier = Modifier.fillMaxSize(),
                    testTag = "empty_message",
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun XtraCouponDetailsScreenPreview() {
    // Empty preview
}

/**
 * The activation button is hidden for coupons whose preview is active and for marketplace product
 * coupons. Both checks must be false for it to show.
 */
private fun shouldShowActivationButton(coupon: XtraCoupon) = !coupon.isPreviewActive() && !coupon.isMPProductCoupon()
