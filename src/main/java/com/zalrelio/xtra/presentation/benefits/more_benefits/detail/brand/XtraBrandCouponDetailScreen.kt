/*
 * Renders the brand coupon detail screen and wires it to its view model. Two state flows drive the
 * screen: state (loading, error, coupon, dialog flag) decides which body is shown, and uiState
 * supplies the title, image URL, badge text, dates, description and disclaimer. User actions go
 * back through handleEvent as BrandCouponDetailEvent values, most of them wrapped in Shared.
 * One-shot effects are collected by BrandCouponEffectCollector for snackbars and back navigation.
 * Loading starts from a LaunchedEffect keyed on benefitId. The loaded body stacks a scrollable
 * column under an activation button that is pinned to the bottom.
 */
package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.translations.R as TranslationsR
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.isBuyable
import com.zalrelio.xtra.presentation.benefits.coupons.detail.DisclaimerButton
import com.zalrelio.xtra.presentation.benefits.coupons.detail.StandardDivider
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model.BrandCouponDetailUIState
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent
import com.zalrelio.xtra.presentation.benefits.productdetails.XtraProductDetailsScreenEntryPoint
import com.zalrelio.xtra.presentation.ui.common.HideBottomNavOnScreen
import com.zalrelio.xtra.presentation.ui.common.ValidityDateDetail
import com.zalrelio.xtra.presentation.ui.common.XtraEmptyContent
import com.zalrelio.xtra.presentation.ui.common.XtraErrorContent
import com.zalrelio.xtra.presentation.ui.common.XtraLoadingContent
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButton
import com.zalrelio.xtra.presentation.ui.coupon.components.button.XtraActivationButtonState
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.XtraDisclaimerDialog
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelChip
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.CouponChannelType
import com.zalrelio.xtra.presentation.ui.more_benefits.shared.BrandCouponPriceBadge
import dagger.hilt.android.EntryPointAccessors

/**
 * Main screen composable for displaying brand coupon details.
 *
 * The screen handles:
 * - Loading state
 * - Error state with retry functionality
 * - Empty state handling
 * - Success state with full coupon data display
 *
 * @param benefitId The unique identifier for the brand coupon to display
 * @param selectedTabIndex The currently selected tab index for navigation context
 * @param onNavigateBack Callback for handling back navigation with tab index
 * @param onShowError Callback for displaying error messages
 * @param bottomNavigationHandler Helper for managing bottom navigation visibility
 * @param viewModel ViewModel instance (injected via Hilt)
 */
@Composable
fun XtraBrandCouponDetailScreen(
    benefitId: String,
    selectedTabIndex: Int = 0,
    onNavigateBack: (selectedTabIndex: Int) -> Unit,
    onShowError: (message: String) -> Unit,
    bottomNavigationHandler: BottomNavigation,
    viewModel: XtraBrandCouponDetailViewModel = hiltViewModel()
) {
    // The screen state and the coupon UI state are separate flows and recompose independently. The
    // branch choice below reads only the first flow, while most displayed text comes from the
    // second.
    val screenState by viewModel.state.collectAsState()
    val brandCouponState by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    val applicationContext = context.applicationContext
    // The snackbar manager is not a parameter but is pulled from a Hilt entry point on the
    // application context. It therefore lives at application scope, and the same manager is handed
    // to the effect collector.
    val entryPoint = EntryPointAccessors.fromApplication(
        applicationContext,
        XtraProductDetailsScreenEntryPoint::class.java
    )
    val snackbarManager = entryPoint.snackbarManagerProvider.kSnackbarManager

    // The dialog is shown or hidden by the showDisclaimerDialog flag in screen state, but its
    // message comes from the UI state. Dismissing the dialog only sends DismissTermsDialog. The
    // dialog disappears once the view model clears the flag.
    if (screenState.showDisclaimerDialog) {
        XtraDisclaimerDialog(
            disclaimerMessage = brandCouponState.disclaimerMessage,
            onDismiss = {
                viewModel.handleEvent(
                    BrandCouponDetailEvent.Shared(
                        BenefitDetailsEvent.DismissTermsDialog
                    )
                )
            }
        )
    }

    // Hides the bottom navigation through the shared helper while this screen is in the
    // composition.
    HideBottomNavOnScreen(bottomNavigationHandler)

    // Load coupon data on screen entry
    LaunchedEffect(benefitId) {
        // Because the effect is keyed on benefitId, the load runs once on entry and again only if
        // the id changes, not on every recomposition.
        viewModel.handleEvent(
            BrandCouponDetailEvent.Shared(
                BenefitDetailsEvent.LoadBenefit(benefitId)
            )
        )
    }

    // Handle back navigation
    BackHandler(onBack = {
        viewModel.handleEvent(BrandCouponDetailEvent.Shared(BenefitDetailsEvent.NavigateBack))
    })

    // Handle effects (navigation, snackbars)
    LaunchedEffect(viewModel.effect) {
        // The collector is built once for each effect flow instance. It therefore keeps the
        // onNavigateBack and selectedTabIndex values from the composition that started collecting.
        viewModel.effect.collect(
            BrandCouponEffectCollector(onNavigateBack, selectedTabIndex, snackbarManager)
        )
    }

    // Main UI content
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // Compose Toolbar
        ComposableToolbar(
            data = ComposableToolbarData(
                title = stringResource(TranslationsR.string.xtra_brand_coupons_title)
            ),
            onBackClick = {
                viewModel.handleEvent(BrandCouponDetailEvent.Shared(BenefitDetailsEvent.NavigateBack))
            }
        )
        // Branch order sets priority. Loading wins over an error, an error wins over data, and the
        // empty content shows only when none of the three holds.
        when {
            screenState.isLoading -> {
                XtraLoadingContent(
                    modifier = Modifier.fillMaxSize()
                )
            }

            // The !! below depends on this null check of the same state snapshot.
            screenState.error != null -> {
                XtraErrorContent(
                    message = screenState.error!!,
                    onRetry = {
                        viewModel.handleEvent(
                            BrandCouponDetailEvent.Shared(
                                BenefitDetailsEvent.Retry
                            )
                        )
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }

            screenState.hasData -> {
                // This assumes hasData is true only when brandCoupon is set. If not, the !! throws
                // during composition.
                val coupon = screenState.brandCoupon!!
                LoyaltyBenefitDetailsContent(
                    coupon = coupon,
                    state = brandCouponState,
                    modifier = Modifier.fillMaxSize(),
                    onEvent = { viewModel.handleEvent(it) }
                )
            }

            else -> {
                XtraEmptyContent(
                    modifier = Modifier.fillMaxSize(),
                    testTag = "empty_message"
                )
            }
        }
    }
}

/**
 * Determines the button state based on activation status.
 * Required points are only passed on when the coupon is buyable.
 */
private fun createButtonState(coupon: XtraBrandCoupon): XtraActivationButtonState {
    // Points are shown only for buyable coupons. A buyable coupon needing 500 points that is not
    // yet activated gives Activate(500). A non-buyable coupon that is activated gives
    // Activated(null).
    val requiredPoints = if (coupon.isBuyable()) {
        coupon.requiredPoints
    } else {
        null
    }
    return if (coupon.isActivated) {
        XtraActivationButtonState.Activated(requiredPoints)
    } else {
        XtraActivationButtonState.Activate(requiredPoints)
    }
}

/**
 * Main content composable for displaying loyalty benefit details.
 * Displays coupon information including image, discount, validity dates, description, and activation button.
 */
@Composable
private fun LoyaltyBenefitDetailsContent(
    coupon: XtraBrandCoupon,
    state: BrandCouponDetailUIState,
    onEvent: (BrandCouponDetailEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The 126dp bottom padding leaves room so the last items can scroll clear of the
        // activation button, which is drawn over this column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 126.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Coupon Image (270dp, Fit scale)
            AsyncImage(
                model = state.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .testTag("loyalty_coupon_detail_image")
                    .fillMaxWidth()
                    .size(270.dp)
                    .padding(horizontal = 16.dp),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
                placeholder = painterResource(R.drawable.fallback_handshake),
                error = painterResource(R.drawable.fallback_handshake),
                fallback = painterResource(R.drawable.fallback_handshake)
            )

            // Coupon Title
            Text(
                text = state.title,
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    textAlign = TextAlign.Left,
                ),
            )

            // Discount Badge
            BrandCouponPriceBadge(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp),
                text = state.discountBadgeConfig.text,
                label = "TREUEPREIS",
                shape = RoundedCornerShape(4.dp)
            )

            // Channel Chip
            ChannelChipSection(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .padding(horizontal = 16.dp)
            )

            // Validity Section - Start and End Dates
            ValiditySection(
                startTimestamp = state.startTimestamp,
                endTimestamp = state.endTimestamp
            )

            // Description
            if (state.description.isNotBlank()) {
                // The description and the divider under it appear only when the text is non-blank,
                // so a blank description also removes that divider.
                Text(
                    text = state.description,
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp),
                    style = TextStyle(
                        fontFamily = robotoFontFamily,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        lineHeight = 17.sp,
                        color = colorResource(R.color.kis_secondary_dark_grey),
                    ),
                )
                StandardDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                )
            }

            // This only sends ShowTermsDialog. The dialog itself is drawn by
            // XtraBrandCouponDetailScreen once the view model sets showDisclaimerDialog.
            DisclaimerButton(
                onClick = {
                    onEvent(BrandCouponDetailEvent.Shared(BenefitDetailsEvent.ShowTermsDialog))
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
            )
        }
        // The button is placed after the Column inside the Box, so it is drawn on top of the
        // scrolling content. It is aligned to the bottom centre and does not scroll.
        ActivateButtonSection(
            coupon = coupon,
            onEvent = onEvent,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Validity section using the shared ValidityDateDetail component.
 */
@Composable
private fun ValiditySection(
    startTimestamp: Long?,
    endTimestamp: Long?,
    modifier: Modifier = Modifier
) {
    // Both timestamps are required. If either is null, the whole section is skipped, including its
    // divider.
    if (startTimestamp != null && endTimestamp != null) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // traversalIndex 5f sets where this node falls in the accessibility traversal order,
            // relative to its siblings' indices.
            ValidityDateDetail(
                startTimestamp = startTimestamp,
                endTimestamp = endTimestamp,
                modifier = modifier
                    .testTag("loyalty_coupon_detail_validity")
                    .semantics { traversalIndex = 5f }
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
            )

            StandardDivider(
                modifier = modifier
                    .testTag("loyalty_divider_line_two")
                    .padding(horizontal = 16.dp)
            )
        }
    }
}


/**
 * Activate button section at the bottom of the screen.
 * Delegates to the shared XtraActivationButton for consistent styling
 * including shadow/elevation and proper width configuration.
 */
@Composable
private fun ActivateButtonSection(
    coupon: XtraBrandCoupon,
    onEvent: (BrandCouponDetailEvent) -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
            .testTag("product_activate_button_section"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The button state is recomputed from the coupon on each composition, so it follows
        // activation changes in the coupon passed in.
        val buttonState = createButtonState(coupon)

        // A click always sends ModifyActivation with the whole coupon, whether the coupon is
        // activated or not. Pressed elevation equals default elevation, so the shadow does not
        // change on press.
        XtraActivationButton(
            state = buttonState,
            onClick = {
                onEvent(BrandCouponDetailEvent.ModifyActivation(coupon))
            },
            modifier = Modifier
                .testTag("activate_product_button")
                .wrapContentWidth(),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 16.dp,
                pressedElevation = 16.dp,
                disabledElevation = 0.dp,
            ),
            width = 252.dp
        )
    }
}

/**
 * Channel chip section positioned below the badge row.
 * Displays coupon channel information below the price/discount badge.
 *
 * @param modifier Modifier for layout positioning
 */
@Composable
private fun ChannelChipSection(
    modifier: Modifier = Modifier
) {
    // The channel is fixed to STORE, whatever the coupon's data.
    CouponChannelChip(
        type = CouponChannelType.STORE, // Loyalty benefits can be redeemed in-store
        modifier = modifier
            .testTag("brand_coupon_detail_channel_chip"),
        shape = RoundedCornerShape(4.dp),
        horizontalPadding = 6
    )
}
