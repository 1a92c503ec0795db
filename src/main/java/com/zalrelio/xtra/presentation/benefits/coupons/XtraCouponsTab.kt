/*
 * Renders the coupons tab of the benefits screen and routes every user action to the view model as
 * an XtraCouponsEvent. XtraCouponsTab gets the view model through Hilt and reads two of its state
 * flows: uiState drives the visible content, while state drives the loyalty points dialog and the
 * locked-coupon lookup. A single effect sends LoadCoupons and then collects one-off effects
 * through FlowCollector, which can show snackbars, navigate, or raise the overwrite dialog.
 * XtraCouponsContent picks loading, error, empty or list, and CouponsList lays out the store
 * section, an optional marketplace section and a footer.
 */
package com.zalrelio.xtra.presentation.benefits.coupons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.marketplace.api.navigation.MarketplaceNavigation
import com.zalrelio.ui.dialog.CouponOverwriteDialog
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.xtra.R
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.isMPProductCoupon
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponsUIState
import com.zalrelio.xtra.presentation.benefits.coupons.model.XtraCouponsEvent
import com.zalrelio.xtra.presentation.ui.common.XtraEmptyView
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.LoyaltyPointsInfoDialog
import com.zalrelio.xtra.presentation.util.xtraFabScroll
import dagger.hilt.android.EntryPointAccessors

@Composable
private fun CouponsEmptyState() {
    XtraEmptyView(
        title = R.string.xtra_coupons_empty_title,
        description = R.string.xtra_coupons_empty_description
    )
}

/**
 * Shows the message in the theme's error colour, centred, and uses the general error text when the
 * message is null.
 */
@Composable
private fun CouponsErrorState(error: String?) {
    Text(
        text = error ?: stringResource(R.string.general_error_title),
        color = MaterialTheme.colorScheme.error,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * The list always holds a store header first and a footer last, with store cards between them,
 * then the marketplace header and cards. Item keys come from coupon ids, and LazyColumn needs
 * every key in one list to be unique, so a coupon id must not appear in both sections.
 */
@Composable
fun CouponsList(
    storeCoupons: List<CouponCardState>,
    marketplaceCoupons: List<CouponCardState>,
    disclaimer: String?,
    listState: LazyListState,
    shouldScrollToMarketplace: Boolean,
    onCouponClick: (String) -> Unit,
    onModifyActivationClick: (XtraCoupon) -> Unit,
    onMPViewProductClick: (String?) -> Unit,
    onMarketplaceBannerClick: () -> Unit = {},
    marketplaceNavigation: MarketplaceNavigation,
    isMarketplaceEnabled: Boolean
) {
    // The scroll is requested only when the marketplace section is shown and store coupons come
    // before it. With no store coupons there is nothing above the marketplace header to scroll past.
    LaunchedEffect(
        shouldScrollToMarketplace,
        storeCoupons.isNotEmpty(),
        marketplaceCoupons.isNotEmpty() && isMarketplaceEnabled
    ) {
        // The effect keys are booleans, so it relaunches only when one of them flips, not when the
        // lists change contents. Going from 3 to 4 store coupons leaves all keys true and does not
        // scroll again.
        if (shouldScrollToMarketplace && storeCoupons.isNotEmpty() &&
            marketplaceCoupons.isNotEmpty() && isMarketplaceEnabled
        ) {
            scrollToMarketplace(listState = listState, visibleStoreCoupons = storeCoupons)
        }
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().xtraFabScroll(),
        state = listState,
        contentPadding = PaddingValues(top = 20.dp)
    ) {
        // This item is emitted even when storeCoupons is empty, so the header is always the list's
        // first item.
        item(key = "store_section_header") {
            StoreSectionHeader(
                storeCoupons = storeCoupons,
                isMarketplaceEnabled = isMarketplaceEnabled,
                onMarketplaceBannerClick = onMarketplaceBannerClick
            )
        }

        // Cards are looked up by index into storeCoupons. The shared contentType lets LazyColumn
        // reuse a card's composition for another store card.
        items(
            count = storeCoupons.size,
            key = { index -> storeCoupons[index].coupon.id },
            contentType = { "coupon_card" }
        ) { index ->
            StoreCouponItem(
                couponState = storeCoupons[index],
                onCouponClick = onCouponClick,
                onActivationClick = onModifyActivationClick
            )
        }

        // This is the same condition the scroll effect checks, so a scroll is only requested when
        // the marketplace header and cards are actually in the list.
        if (marketplaceCoupons.isNotEmpty() && isMarketplaceEnabled) {
            item(key = "marketplace_header") {
                MarketplaceHeader()
            }

            itemsIndexed(
                items = marketplaceCoupons,
                key = { _, coupon -> coupon.coupon.id }
            ) { _, couponState ->
                MarketplaceCouponItems(
                    couponState = couponState,
                    onCouponClick = onCouponClick,
                    marketplaceNavigation = marketplaceNavigation,
                    onMPViewProductClick = onMPViewProductClick,
                    onActivationClick = onModifyActivationClick
                )
            }
        }

        // The footer is added even when disclaimer is null; CouponsFooter receives the null as is.
        item(key = "footer_coupons", contentType = "footer") {
            CouponsFooter(disclaimer = disclaimer)
        }
    }
}

@Composable
private fun XtraCouponsContent(
    state: CouponsUIState,
    listState: LazyListState,
    shouldScrollToMarketplace: Boolean,
    onCouponClick: (String) -> Unit,
    onModifyActivationClick: (XtraCoupon) -> Unit,
    onMPViewProductClick: (String?) -> Unit,
    onMarketplaceBannerClick: () -> Unit = {},
    marketplaceNavigation: MarketplaceNavigation
) {
    // With zero content insets the Scaffold adds no system-bar padding, and with no bars set the
    // paddingValues are empty.
    Scaffold(
        containerColor = colorResource(id = R.color.kis_white),
        contentWindowInsets = WindowInsets(0.dp)
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // The checks run in order, so loading hides any error and an error hides the empty
            // view. A state that is loading with a stale error shows nothing.
            when {
                state.isLoading -> {
                    // Nothing is shown while the coupons are loading
                }

                state.error != null -> {
                    CouponsErrorState(error = state.error)
                }

                state.isEmpty() -> {
                    CouponsEmptyState()
                }

                else -> {
                    CouponsList(
                        storeCoupons = state.storeCouponCards,
                        marketplaceCoupons = state.marketplaceCouponCards,
                        disclaimer = state.disclaimer,
                        listState = listState,
                        shouldScrollToMarketplace = shouldScrollToMarketplace,
                        onCouponClick = onCouponClick,
                        onModifyActivationClick = onModifyActivationClick,
                        onMPViewProductClick = onMPViewProductClick,
                        onMarketplaceBannerClick = onMarketplaceBannerClick,
                        marketplaceNavigation = marketplaceNavigation,
                        isMarketplaceEnabled = state.isMarketPlaceEnabled
                    )
                }
            }
        }
    }
}

@Composable
fun XtraCouponsTab(
    bottomNavigationHandler: BottomNavigation,
    onNavigateToCouponDetail: (String) -> Unit = {},
    marketplaceNavigation: MarketplaceNavigation,
    lazyListState: LazyListState,
    shouldScrollToMarketplace: Boolean
) {
    // Assuming no other owner is supplied, hiltViewModel scopes the instance to the current
    // navigation destination, so recompositions reuse the same view model.
    val viewModel = hiltViewModel<XtraCouponsViewModel>()
    val state by viewModel.uiState.collectAsState()
    // uiState feeds XtraCouponsContent, while this second flow supplies the raw coupons and the
    // loyalty dialog flag.
    val newState by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Composables cannot take injected fields, so the snackbar manager is fetched from the
    // application-level Hilt entry point on each composition.
    val kSnackbarManager: KSnackbarManager = EntryPointAccessors.fromApplication(
        context.applicationContext,
        XtraCouponsTabEntryPoint::class.java
    ).snackbarManagerProvider.kSnackbarManager
    // Visibility of the overwrite dialog is kept here rather than in the view model. Because it
    // uses remember, it starts as false again after a configuration change.
    var showOverwriteDialog by remember { mutableStateOf(false) }

    // Keyed on the view model, this runs once per instance: it dispatches LoadCoupons first, then
    // collect suspends for the effect's lifetime. The onActivationViewEffect callback is the only
    // place that turns the overwrite dialog on.
    LaunchedEffect(viewModel) {
        XtraCouponsEvent.LoadCoupons.let { viewModel.handleEvent(it) }
        viewModel.effect.collect(
            FlowCollector(
                snackbarManager = kSnackbarManager,
                onCouponSnackBarClick = onNavigateToCouponDetail,
                navigation = bottomNavigationHandler,
                onActivationViewEffect = {
                    showOverwriteDialog = true
                }
            )
        )
    }

    if (showOverwriteDialog) {
        // Both buttons hide the dialog before telling the view model which choice was made, so the
        // dialog closes whatever the view model does next.
        CouponOverwriteDialog(
            onAccept = {
                showOverwriteDialog = false
                viewModel.handleEvent(
                    XtraCouponsEvent.OnConfirmCouponOverwriteDialog
                )
            },
            onCancel = {
                showOverwriteDialog = false
                viewModel.handleEvent(
                    XtraCouponsEvent.OnDismissCouponOverwriteDialog
                )
            }
        )
    }

    // This dialog's visibility is owned by the view model; dismissing only sends an event, and the
    // dialog stays until state reports the flag as false.
    if (newState.showLoyaltyPointsDialog) {
        LoyaltyPointsInfoDialog(
            onDismiss = {
                viewModel.handleEvent(
                    XtraCouponsEvent.OnDismissLoyaltyPointsDialog
                )
            }
        )
    }
    XtraCouponsContent(
        state = state,
        onCouponClick = { couponId ->
            val coupon = newState.coupons.find { it.id == couponId }
            if (coupon != null && coupon.isLocked) {
                viewModel.handleEvent(
                    XtraCouponsEvent.ShowLoyaltyPointsDialog(coupon)
                )
            } else {
                viewModel.handleEvent(
                    XtraCouponsEvent.NavigateToCouponDetail(couponId)
                )
            }
        },
        onModifyActivationClick = { xtraCoupon ->
            if (xtraCoupon.isLocked) {
                viewModel.handleEvent(XtraCouponsEvent.ShowLoyaltyPointsDialog(xtraCoupon))
            } else {
                viewModel.handleEvent(XtraCouponsEvent.ModifyActivation(xtraCoupon))
            }
        },
        onMPViewProductClick = { deepLink ->
            viewModel.handleEvent(XtraCouponsEvent.NavigateToMarketplace(deepLink))
        },
        onMarketplaceBannerClick = {
            viewModel.handleEvent(XtraCouponsEvent.NavigateToMarketplace(null))
        },
        listState = lazyListState,
        shouldScrollToMarketplace = shouldScrollToMarketplace,
        marketplaceNavigation = marketplaceNavigation
    )
}

/**
 * Marketplace product coupons open their forwardLink through the view-product callback; any other
 * coupon goes to the activation callback.
 */
private fun handleMarketplaceAccept(
    coupon: CouponCardState,
    onMPViewProductClick: (String?) -> Unit,
    onModifyActivationClick: (XtraCoupon) -> Unit
) {
    if (coupon.coupon.isMPProductCoupon())
        onMPViewProductClick(coupon.coupon.forwardLink)
    else
        onModifyActivationClick(coupon.coupon)
}
