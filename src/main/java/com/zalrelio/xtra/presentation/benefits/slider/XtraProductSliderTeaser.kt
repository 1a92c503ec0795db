/*
 * Shows a horizontal slider of product cards built from a view model's two state flows, and
 * nothing when no products have loaded. Card taps either open the host's product navigation or,
 * for locked products, a loyalty-points dialog. The header's "all" action and the trailing
 * more-card share one path: they call the optional host callback, then dispatch the same
 * view-model event. The dialog depends only on the view model's `state` flag, so it is drawn
 * whether or not the slider is visible.
 */
package com.zalrelio.xtra.presentation.benefits.slider

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.util.getIfAvailable
import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState
import com.zalrelio.xtra.presentation.benefits.slider.model.ProductMoreCardInfo
import com.zalrelio.xtra.presentation.benefits.slider.model.XtraProductSliderEvent
import com.zalrelio.xtra.presentation.ui.coupon.components.dialog.LoyaltyPointsInfoDialog
import com.zalrelio.xtra.presentation.ui.product.components.card.ProductCard
import com.zalrelio.xtra.presentation.ui.shared.modifier.cardShadow
import com.zalrelio.xtra.presentation.ui.slider.XtraSliderHeaderView
import com.zalrelio.xtra.presentation.ui.slider.XtraUnifiedSliderView
import com.zalrelio.xtra.presentation.ui.slider.model.toSliderMoreCardInfo

/**
 * `onMoreClick` may be null, and then only the view-model event fires on "more" clicks.
 * `onCoordinatesChanged` is passed straight to the slider view.
 */
@Composable
fun XtraProductSliderTeaser(
    modifier: Modifier = Modifier,
    model: XtraProductSliderViewModel = hiltViewModel(),
    onProductClick: (String) -> Unit,
    onMoreClick: (() -> Unit)? = null,
    onCoordinatesChanged: (LayoutCoordinates?) -> Unit = {},
) {
    // `uiState` holds the load flag, the cards and the more-card counts.
    val uiState by model.uiState.collectAsState()
    // `state` holds the dialog flag, headline disclaimer and date range, separately from the
    // product list.
    val state by model.state.collectAsState()

    // Hide the row until the first load completes and products exist.
    if (!uiState.hasLoaded || uiState.productCards.isEmpty()) {
        // Without this check, an open dialog would disappear while the list is unloaded or empty,
        // because the early return below skips the dialog call at the end.
        if (state.showLoyaltyPointsDialog) {
            LoyaltyPointsInfoDialog(onDismiss = { model.dispatchEvent(XtraProductSliderEvent.OnDismissLoyaltyPointsDialog) })
        }
        // Returning here also skips the dialog call at the bottom, so the dialog is composed at
        // most once.
        return
    }

    val width = LocalConfiguration.current.screenWidthDp
    // Each card is 45% of the screen width: a 400dp screen gives 180dp cards, so about 2.2 cards
    // fit on screen.
    val itemCardWidth = (width * 0.45).toFloat().dp

    XtraUnifiedSliderView(
        modifier = modifier,
        items = uiState.productCards,
        moreCardInfo = ProductMoreCardInfo(
            remainingProductsCount = uiState.remainingProductsCount,
            isShowMoreCardVisible = uiState.isShowMoreCardVisible,
            showMoreCardTitle = stringResource(R.string.xtra_product_slider_home_show_more_title),
        ).toSliderMoreCardInfo(),
        viewAllContent = {
            XtraSliderHeaderView(
                title = state.headlineDisclaimer.getIfAvailable()
                    ?: stringResource(R.string.xtra_products_product_tab_fallback_text),
                dateRange = state.dateRange,
                onAllClick = {
                    onMoreClick?.invoke()
                    model.dispatchEvent(XtraProductSliderEvent.OnProductMoreClicked)
                },
            )
        },
        onMoreClicked = {
            onMoreClick?.invoke()
            model.dispatchEvent(XtraProductSliderEvent.OnProductMoreClicked)
        },
        cardContent = { item, _, itemModifier ->
            ProductCard(
                state = item,
                onClick = {
                    val product = uiState.productCards.find { it.product.id == item.product.id }?.product
                    if (product?.isLocked == true) {
                        // The product is looked up again by id in the current `uiState`. If no
                        // match is found, `product` is null, the locked check fails, and the click
                        // navigates.
                        model.dispatchEvent(XtraProductSliderEvent.ShowLoyaltyPointsDialog(product))
                    } else {
                        // The host callback runs before the view-model event is dispatched.
                        onProductClick(item.product.id)
                        model.dispatchEvent(XtraProductSliderEvent.OnProductClicked(item.product.id))
                    }
                },
                onButtonClick = {},
                modifier = itemModifier
                    .width(itemCardWidth)
                    .cardShadow(),
                onGloballyPositioned = {},
            )
        },
        itemKey = { it.product.id },
        onCoordinatesChanged = onCoordinatesChanged,
    )

    // The dialog is drawn over the slider whenever the flag is set. Dismissing it only dispatches
    // the event to the view model.
    if (state.showLoyaltyPointsDialog) {
        LoyaltyPointsInfoDialog(onDismiss = { model.dispatchEvent(XtraProductSliderEvent.OnDismissLoyaltyPointsDialog) })
    }
}
