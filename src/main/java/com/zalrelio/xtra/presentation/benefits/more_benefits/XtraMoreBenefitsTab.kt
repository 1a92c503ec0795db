package com.zalrelio.xtra.presentation.benefits.more_benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsEvent
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.XtraBenefitsUIState
import com.zalrelio.xtra.presentation.benefits.products.XtraProductsTabEntryPoint
import com.zalrelio.xtra.presentation.ui.common.XtraEmptyView
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.LoyaltyPointsInfoDialog
import com.zalrelio.xtra.presentation.util.xtraFabScroll
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * Content state when we have More Benefits.
 * Shows the benefits list.
 *
 * @param state The current XTRA more benefits UI state
 * @param onBrandDetailClick Callback when user clicks on brand detail
 * @param onBrandCouponClick Callback when user clicks on brand coupon
 * @param onPartnerCouponClick Callback when user clicks on partner coupon
 * @param lazyListState The lazy list state
 * @param isVisible Whether the tab is currently visible
 */
@Composable
private fun MoreBenefitsContentState(
    state: XtraBenefitsUIState,
    onBrandDetailClick: (String) -> Unit = {},
    onBrandCouponClick: (XtraBrandCoupon) -> Unit = {},
    onPartnerCouponClick: (String) -> Unit = {},
    lazyListState: LazyListState,
    isVisible: Boolean = false,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // More benefits list
        MoreBenefitsList(
            uiState = state,
            lazyListState = lazyListState,
            onBrandDetailClick = onBrandDetailClick,
            onBrandCouponClick = onBrandCouponClick,
            onPartnerCouponClick = onPartnerCouponClick,
            isVisible = isVisible
        )
    }
}

/**
 * Empty state when no more benefits are available.
 */
@Composable
private fun MoreBenefitsEmptyState() {
    XtraEmptyView(
        titleResId = R.string.xtra_more_benefits_empty_title,
        descriptionResId = R.string.xtra_more_benefits_empty_description,
    )
}

/**
 * Error state UI when loading more benefits fails.
 *
 * @param error Error message to display
 */
@Composable
private fun MoreBenefitsErrorState(error: String?) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // A null error message falls back to the generic error string.
        Text(
            text = error ?: stringResource(R.string.xtra_error_generic),
            fontSize = 16.sp,
            color = Color.Red,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * More benefits list
 *
 * @param uiState The XTRA more benefits UI state
 * @param lazyListState The lazy list state
 * @param onBrandHeaderClick Callback when user clicks on brand header
 * @param onBrandDetailClick Callback when user clicks on brand category
 * @param onBrandCouponClick Callback when user clicks on brand coupon
 * @param onPartnerCouponClick Callback when user clicks on partner coupon
 * @param isVisible Whether the tab is currently visible
 */
@Composable
fun MoreBenefitsList(
    uiState: XtraBenefitsUIState,
    lazyListState: LazyListState = rememberLazyListState(),
    onBrandHeaderClick: () -> Unit = {},
    onBrandDetailClick: (String) -> Unit = {},
    onBrandCouponClick: (XtraBrandCoupon) -> Unit = {},
    onPartnerCouponClick: (String) -> Unit = {},
    isVisible: Boolean = false,
) {
    val coroutineScope = rememberCoroutineScope()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .xtraFabScroll(),
        state = lazyListState,
        contentPadding = PaddingValues(top = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Brand category section
        val brandCouponState = uiState.brandCouponState
        // Needed because the brand item below is emitted whenever the brand state is non-null,
        // even with zero cards. The partner header appears only when real brand cards precede it.
        val hasBrandCoupons =
            brandCouponState != null && brandCouponState.brandCouponCards.isNotEmpty()
        if (brandCouponState != null) {
            item {
                BrandCouponItem(
                    uiState = uiState,
                    brandCouponState = brandCouponState,
                    onBrandHeaderClick = onBrandHeaderClick,
                    onBrandDetailClick = onBrandDetailClick,
                    onBrandCouponClick = onBrandCouponClick
                )
            }
        }

        // Partner coupons section
        val partnerCouponCards = uiState.partnerCouponCards
        if (partnerCouponCards.isNotEmpty()) {
            if (hasBrandCoupons) {
                item {
                    PartnerCouponsHeader()
                }
            }
            // Keys are the partner coupon ids, so ids must be unique within the list; LazyColumn
            // throws on duplicate keys. Stable keys let scroll position and item state follow a
            // coupon when the list changes.
            items(
                count = partnerCouponCards.size,
                key = { index -> partnerCouponCards[index].partnerCoupon.id },
                contentType = { "partner_coupon_card" }
            ) { index ->
                PartnerCouponItem(
                    partnerCouponCard = partnerCouponCards[index],
                    onPartnerCouponClick = onPartnerCouponClick
                )
            }

            // Footer with loyalty points
            item(
                key = "footer_benefits",
                contentType = "footer"
            ) {
                // The footer sits inside the partner block, so it is never shown when there are no
                // partner cards, even if brand coupons exist.
                BenefitsFooter(
                    uiState = uiState
                )
            }

            // Load brand coupons when the tab comes into view
            if (isVisible && brandCouponState != null && brandCouponState.brandCouponCards.isNullOrEmpty().not()) {
                // Brand coupons load only when the tab is visible, a brand state with at least one
                // card exists, and there is at least one partner card, since this check sits
                // inside the partner block. A new coroutine is launched each time the list content
                // is rebuilt while these conditions hold.
                coroutineScope.launch {
                    loadBrandCoupons(lazyListState, uiState)
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MoreBenefitsListPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 100.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MoreBenefitsList(
            uiState = MoreBenefitsMockData.moreBenefitsState,
        )
    }
}

/**
 * Main more benefits tab screen.
 * Shows more benefits content.
 *
 * @param onBrandDetailClick Callback when user clicks on brand detail
 * @param onNavigateToPartnerCouponDetail Navigation callback to open a partner coupon detail
 * @param lazyListState The lazy list state
 * @param isVisible Whether the tab is currently visible
 */
@Composable
fun XtraMoreBenefitsTab(
    onBrandDetailClick: (String) -> Unit = {},
    onNavigateToPartnerCouponDetail: (String) -> Unit = {},
    lazyListState: LazyListState,
    isVisible: Boolean = false
) {

    val viewModel: XtraMoreBenefitsViewModel = hiltViewModel()

    // Collect state flows from the ViewModel
    val uiState by viewModel.uiState.collectAsState()
    val moreBenefitsState by viewModel.state.collectAsState()

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The snackbar manager comes from an application-level Hilt entry point because this
    // composable has no injection of its own.
    val snackbarManager = EntryPointAccessors.fromApplication(
        context.applicationContext,
        XtraProductsTabEntryPoint::class.java
    ).snackbarManagerProvider.kSnackbarManager

    // Add handling for one-time effects
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a single collector runs for as long as this tab stays in composition,
        // and each effect is handled once.
        viewModel.effect.collect { effect ->
            handleBenefitsEffect(
                effect,
                onNavigateToPartnerCouponDetail,
                snackbarManager
            )
        }
    }

    // Load data when the screen is first displayed
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so loading runs once per view model instance and not on every
        // recomposition.
        viewModel.handleEvent(XtraBenefitsEvent.LoadBenefits)
    }

    // Loyalty points info dialog
    if (moreBenefitsState.showLoyaltyPointsDialog) {
        // The dialog is shown while the view model state flag is set; dismissing sends an event
        // rather than hiding the dialog locally.
        LoyaltyPointsInfoDialog(
            onDismiss = {
                viewModel.handleEvent(XtraBenefitsEvent.DismissLoyaltyPointsDialog)
            }
        )
    }

    // Main content with all the content states
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Branch order sets priority: loading hides everything, then an error, then content. The
        // content branch is gated on the partner coupons in the view model state, so brand coupons
        // alone lead to the empty view. The content itself is drawn from the separate uiState
        // flow.
        when {
            // Loading state
            moreBenefitsState.isLoading -> {
                // Nothing is shown here while loading
            }

            // Error state
            moreBenefitsState.error != null -> {
                MoreBenefitsErrorState(error = moreBenefitsState.error)
            }

            // More benefits state
            moreBenefitsState.partnerCoupons.isNullOrEmpty().not() -> {
                MoreBenefitsContentState(
                    state = uiState,
                    onBrandDetailClick = onBrandDetailClick,
                    onBrandCouponClick = { brandCoupon ->
                        viewModel.handleEvent(XtraBenefitsEvent.ModifyBrandActivation(brandCoupon))
                    },
                    onPartnerCouponClick = { couponId ->
                        val couponEntity = moreBenefitsState.partnerCoupons?.find { it.id == couponId }
                        if (couponEntity?.isLocked() == true) {
                            // Locked coupons open the loyalty points dialog instead of the coupon
                            // detail.
                            viewModel.handleEvent(XtraBenefitsEvent.ShowLoyaltyPointsDialog)
                        } else {
                            viewModel.handleEvent(XtraBenefitsEvent.BenefitClicked(couponId))
                        }
                    },
                    lazyListState = lazyListState,
                    isVisible = isVisible
                )
            }

            // Empty state
            else -> {
                MoreBenefitsEmptyState()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun XtraMoreBenefitsTabPreview() {
    // Saving with LazyListState.Saver keeps the scroll position across configuration changes.
    val lazyListState = rememberSaveable(saver = LazyListState.Saver) {
        LazyListState()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // Header
        Text(
            text = "XTRA More Benefits",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp),
        )

        // Points indicator
        Text(
            text = "100 points available",
            fontSize = 14.sp,
            color = Color.Blue,
            modifier = Modifier.padding(bottom = 16.dp),
        )

        // Main content
        MoreBenefitsContentState(
            state = MoreBenefitsMockData.moreBenefitsState,
            lazyListState = lazyListState
        )
    }
}
