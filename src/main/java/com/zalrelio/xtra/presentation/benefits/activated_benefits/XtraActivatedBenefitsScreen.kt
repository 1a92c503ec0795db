/*
 * Renders the activated-benefits screen by getting a view model scoped to the back stack entry,
 * collecting its UI state and showing one of the loading, error, content or empty branches under a
 * fixed toolbar. Clicks are not handled here; each one becomes an XtraActivatedBenefitsEvent sent
 * to handleEvent. Navigation and snackbar results come back as effects, which a LaunchedEffect
 * collects and hands to XtraActivatedBenefitsEffectCollector. The content is a two-column lazy
 * grid where coupons and brand coupons take a full line, products take one cell each, and a "More"
 * button ends the list.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.translations.R
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.presentation.benefits.activated_benefits.model.XtraActivatedBenefitsEvent
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardState
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState
import com.zalrelio.xtra.presentation.ui.common.HideBottomNavOnScreen
import com.zalrelio.xtra.presentation.ui.common.XtraErrorContent
import com.zalrelio.xtra.presentation.ui.common.XtraLoadingContent
import dagger.hilt.android.EntryPointAccessors

/**
 * Xtra Activated Benefits Screen - displays activated coupons, products, and brand coupons in a unified view
 *
 * The screen consists of:
 * - Toolbar across top
 * - State handling (loading, error, empty, content)
 * - Unified grid view with coupons, products and brand coupons, followed by a "More" button
 *
 * @param navBackStackEntry NavBackStackEntry for this screen
 * @param bottomNavigationHandler Bottom navigation for hiding/showing
 * @param onNavigateBack Callback when user navigates back
 * @param onNavigateToXtraBenefits Callback when user navigates to other benefits screen
 * @param onNavigateToXtraCouponDetail Callback when user clicks a coupon card
 * @param onNavigateToProductDetail Callback when user clicks a product card
 * @param onNavigateToBrandCouponDetail Callback when user clicks a brand coupon card
 * @param modifier Optional modifier for customization
 */
@Composable
fun XtraActivatedBenefitsScreen(
    navBackStackEntry: NavBackStackEntry,
    bottomNavigationHandler: BottomNavigation,
    onNavigateBack: () -> Unit,
    onNavigateToXtraBenefits: () -> Unit,
    onNavigateToXtraCouponDetail: (String) -> Unit,
    onNavigateToProductDetail: (String) -> Unit,
    onNavigateToBrandCouponDetail: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Passing navBackStackEntry scopes the view model to that entry, so the same instance and its
    // state survive recomposition and configuration change while the entry stays on the back
    // stack.
    val viewModel: XtraActivatedBenefitsViewModel = hiltViewModel(navBackStackEntry)
    // No initial value is given, so uiState is a StateFlow and this reads its current value at
    // once. Each new state recomposes the when block below.
    val uiState by viewModel.uiState.collectAsState()
    // The grid state is held here rather than inside ActivatedBenefitsContent, so the scroll
    // position outlives the grid while loading or error replaces it. The Saver also restores the
    // first visible item and offset after activity recreation.
    val scrollState = rememberSaveable(saver = LazyGridState.Saver) { LazyGridState() }
    // Used only to reach the application context for the Hilt entry point below.
    val context = LocalContext.current

    // A composable cannot take constructor injection, so the snackbar manager is read from the
    // application-level Hilt component through an entry point interface.
    val snackbarManager: KSnackbarManager = EntryPointAccessors.fromApplication(
        context.applicationContext,
        XtraActivatedBenefitsScreenEntryPoint::class.java
    ).snackbarManagerProvider.kSnackbarManager

    // Hide bottom nav when this screen is shown
    HideBottomNavOnScreen(navigation = bottomNavigationHandler)

    // Load data and collect effects when screen is created
    LaunchedEffect(key1 = viewModel) {
        // The load event must come before collect, because collect suspends this coroutine until
        // the effect flow ends. Keying on viewModel means this block, and so the load, runs again
        // only if the view model instance changes.
        viewModel.handleEvent(XtraActivatedBenefitsEvent.LoadActivatedBenefits)
        // A fresh collector is built for each effect from the callbacks captured when this effect
        // launched. New callback values passed in later recompositions are not seen, because the
        // key is only viewModel.
        viewModel.effect.collect { effect ->
            XtraActivatedBenefitsEffectCollector(
                onNavigateBack = onNavigateBack,
                onNavigateToMain = { bottomNavigationHandler.goToMain() },
                onNavigateToXtraBenefits = onNavigateToXtraBenefits,
                onNavigateToCouponDetail = onNavigateToXtraCouponDetail,
                onNavigateToProductDetail = onNavigateToProductDetail,
                onNavigateToBrandCouponDetail = onNavigateToBrandCouponDetail,
                snackbarManager = snackbarManager
            ).invoke(effect)
        }
    }

    // The toolbar sits outside the state branches, so back navigation is shown in every state. Its
    // click goes through the view model as NavigateBack and returns as an effect rather than
    // calling onNavigateBack directly.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("activated_benefits_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Toolbar at the top
        ComposableToolbar(
            data = ComposableToolbarData(title = stringResource(R.string.xtra_activated_benefits_title)),
            modifier = Modifier
                .testTag("activated_benefits_toolbar")
                .padding(top = 0.dp),
            showNavigationIcon = true,
            onNavigationClick = { viewModel.handleEvent(XtraActivatedBenefitsEvent.NavigateBack) }
        )

        // Handle different UI states
        when {
            // Branch order decides ties: the first true flag wins. For example, if isLoading and
            // hasError are both true, only the loading indicator shows. If no flag is true,
            // nothing is drawn below the toolbar.
            uiState.isLoading -> {
                XtraLoadingContent(
                    modifier = Modifier.fillMaxSize(),
                        testTag = "activated_benefits_loading_indicator"
                )
            }

            uiState.hasError -> {
                // A null error message falls back to a fixed text. Retry sends the same load event
                // as the first launch.
                XtraErrorContent(
                    error = uiState.error ?: "Unknown error",
                    onRetry = { viewModel.handleEvent(XtraActivatedBenefitsEvent.LoadActivatedBenefits) },
                        modifier = Modifier.fillMaxSize(),
                        errorMessageTestTag = "activated_benefits_error_message",
                        retryButtonTestTag = "activated_benefits_retry_button"
                )
            }

            // hasData is checked before isEmpty, so content wins if both are true.
            uiState.hasData -> {
                // Navigation callbacks wrap an id string into an event, while deactivation
                // callbacks pass the whole domain object (XtraCoupon, XtraProduct,
                // XtraBrandCoupon). The view model then has what it needs without a lookup here.
                ActivatedBenefitsContent(
                    activatedCouponCards = uiState.activatedXtraCouponCards,
                    activatedProductCards = uiState.activatedProductCards,
                    activatedBrandCouponCards = uiState.activatedBrandCouponCards,
                    onBenefitsClick = {
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.NavigateToXtraBenefits)
                    },
                    onCouponClick = { couponId ->
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.NavigateToXtraCouponDetail(couponId))
                    },
                    onNavigateToMarketplace = { couponId ->
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.NavigateToMarketplace(couponId))
                    },
                    onDeactivateCoupon = { coupon ->
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.DeactivateXtraCoupon(coupon))
                    },
                    onProductClick = { productId ->
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.NavigateToProductDetail(productId))
                    },
                    onDeactivateProduct = { product ->
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.DeactivateProduct(product))
                    },
                    onBrandCouponClick = { brandCouponId ->
                        viewModel.handleEvent(
                            XtraActivatedBenefitsEvent.NavigateToBrandCouponDetail(
                                brandCouponId
                            )
                        )
                    },
                    onDeactivateBrandCoupon = { brandCoupon ->
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.DeactivateBrandCoupon(brandCoupon))
                    },
                    scrollState = scrollState
                )
            }

            // The empty state sends the same NavigateToXtraBenefits event as the "More" button at
            // the end of the grid.
            uiState.isEmpty -> {
                // Show empty state
                ActivatedBenefitsEmptyState(
                    onBenefitsClick = {
                        viewModel.handleEvent(XtraActivatedBenefitsEvent.NavigateToXtraBenefits)
                    }
                )
            }
        }
    }
}

/**
 * Main content showing activated coupons, products, and brand coupons in a grid with "More" button integrated
 *
 * Grid layout:
 * - Coupons: FullLine
 * - Products: 2-column
 * - Brand coupons: FullLine
 * - More button: FullLine
 */
@Composable
private fun ActivatedBenefitsContent(
    activatedCouponCards: List<CouponCardState>,
    onBenefitsClick: () -> Unit,
    onCouponClick: (String) -> Unit,
    onNavigateToMarketplace: (String) -> Unit,
    onDeactivateCoupon: (XtraCoupon) -> Unit,
    activatedProductCards: List<ProductCardState>,
    onProductClick: (String) -> Unit,
    onDeactivateProduct: (XtraProduct) -> Unit,
    activatedBrandCouponCards: List<BrandCouponCardState>,
    onBrandCouponClick: (String) -> Unit,
    onDeactivateBrandCoupon: (XtraBrandCoupon) -> Unit,
    modifier: Modifier = Modifier,
    scrollState: LazyGridState = rememberLazyGridState()
) {
    // With two fixed columns, maxLineSpan is 2, so coupons and brand coupons fill a row while two
    // products share one. For example, with 3 products the third sits alone in the left cell, and
    // the first brand coupon starts on the next line because a full-span item cannot fit beside
    // it. Lazy grid keys must be unique across all sections, so a coupon, product and brand coupon
    // sharing an id, or any id equal to "more_button", breaks the grid. contentType lets
    // composition be reused only between items of the same kind.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxSize()
            .testTag("activated_benefits_content"),
        state = scrollState,
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 20.dp,
            end = 16.dp,
            bottom = 24.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Activated Coupon cards - FullLine span
        items(
            count = activatedCouponCards.size,
            key = { index -> activatedCouponCards[index].coupon.id },
            span = { GridItemSpan(maxLineSpan) },
            contentType = { "xtra_coupon_card" }
        ) { index ->
            ActivatedBenefitsCouponCard(
                cardState = activatedCouponCards[index],
                onCouponClick = onCouponClick,
                onNavigateToMarketplace = onNavigateToMarketplace,
                onDeactivateCoupon = onDeactivateCoupon
            )
        }

        // Activated Product cards - 2-column span
        items(
            count = activatedProductCards.size,
            key = { index -> activatedProductCards[index].product.id },
            span = { GridItemSpan(1) }, // 2-column layout
            contentType = { "product_card" }
        ) { index ->
            ActivatedBenefitsProductCard(
                cardState = activatedProductCards[index],
                onProductClick = onProductClick,
                onDeactivate = onDeactivateProduct
            )
        }

        // Activated Brand coupon cards - FullLine span
        items(
            count = activatedBrandCouponCards.size,
            key = { index -> activatedBrandCouponCards[index].brandCoupon.id },
            span = { GridItemSpan(maxLineSpan) },
            contentType = { "brand_coupon_card" }
        ) { index ->
            ActivatedBenefitsBrandCouponCard(
                cardState = activatedBrandCouponCards[index],
                onBrandCouponClick = onBrandCouponClick,
                onDeactivateBrandCoupon = onDeactivateBrandCoupon
            )
        }

        // "More" button - FullLine span
        item(
            span = { GridItemSpan(maxLineSpan) },
            key = "more_button",
            contentType = "more_button"
        ) {
            // The button is always appended after the three lists. It is only reached in the
            // hasData branch, so it never appears alone in an empty grid.
            ActivatedBenefitsMoreButton(onBenefitsClick = onBenefitsClick)
        }
    }
}
