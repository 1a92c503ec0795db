/*
 * Builds a home-screen teaser of best deals: a header, a row of filter chips and a horizontally
 * scrolling row of offer cards and show-more tiles, with existing Android views hosted in Compose
 * through AndroidView. BestDealsTeaser reads chip and teaser state from BestDealsViewModel, calls
 * its init on every recomposition and forwards navigation commands to the caller. BestDealListView
 * chooses a card for each item by its type and asks the view model for action data by index.
 * OfferCardView sets the card height by whether the product has an alternative price, unless the
 * Xtra flag forces a fixed height.
 */
package com.zalrelio.zalrelio.offer.bestdeal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.assets.Product
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.offers.offerteaser.ui.Header
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataInfo
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataState
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferItem
import com.zalrelio.zalrelio.offer.bestdeal.model.ShowMoreItem
import com.zalrelio.zalrelio.offer.bestdeal.viewmodel.BestDealsViewModel
import com.zalrelio.ui.filterchips.FilterChipItem
import com.zalrelio.ui.filterchips.FilterChipView
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener
import com.zalrelio.ui.offerbase.views.cards.OfferShowMoreTileView_
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView
import com.zalrelio.ui.util.OfferActionData

@Composable
fun BestDealFilterChipItem(filterChips: List<FilterChipItem>) {
    // Padding is only vertical, so the chip row lines up with the Column edges rather than the
    // list's 16.dp content padding.
    val modifier = Modifier.padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 8.dp)
    // The factory builds the FilterChipView once; update runs again whenever filterChips changes,
    // so bind receives the current list each time.
    AndroidView(
        factory = { context -> FilterChipView(context) },
        modifier = modifier,
        update = { filterChipView ->
            filterChipView.bind(
                items = filterChips
            )
        },
    )
}

@Composable
fun BestDealListView(viewModel: BestDealsViewModel, offerDataState: OfferDataState,
                     onUnauthorizedAddToShoppingClick: () -> Unit,
                     sL2ItemsUpdateListener: SL2ItemsUpdateListener) {

    // remember keeps one connection object across recompositions, so the nestedScroll modifier
    // does not get a new instance each time.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * This override only calls the default implementation, so post-fling handling stays
             * the same as the interface's default.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                return super.onPostFling(consumed, available)
            }
        }
    }
    LazyRow(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Items are keyed by commonId, which lets Compose keep each item's state when the list
        // changes order. The keys must be unique: LazyRow throws on duplicate keys.
        items(
            count = offerDataState.offerTeaserItems.size,
            key = { index -> offerDataState.offerTeaserItems[index].commonId }
        ) { index ->
           val item = offerDataState.offerTeaserItems[index]
            // Only OfferItem and ShowMoreItem draw anything; any other item type adds no content
            // for its slot.
            when (item) {
                is OfferItem -> {
                    // The index passed to getOfferActionData is the item's position in the full
                    // list, show-more tiles included, not its position among offers.
                    OfferCardView(
                        product = item.product,
                        listener = item.listener,
                        info = offerDataState.offerDataInfo,
                        offerActionData = viewModel.getOfferActionData(sL2ItemsUpdateListener, index),
                        onUnauthorizedAddToShoppingClick = onUnauthorizedAddToShoppingClick,
                        isXtra = false
                    )
                }

                is ShowMoreItem -> {
                    ShowMoreView(item, false)
                }
            }
        }
    }
}

@Composable
fun BestDealsTeaser(
    viewModel: BestDealsViewModel = hiltViewModel(),
    onUnauthorizedAddToShoppingClick: () -> Unit,
    onClick: () -> Unit,
    onNavigationCommand: (BestDealsViewModel.NavigationTarget) -> Unit,
    sL2ItemsUpdateListener: SL2ItemsUpdateListener,
) {
    // collectAsState recomposes this function on each new emission, which then feeds fresh data
    // into the list and chips below.
    val data by viewModel.offerTeaserState.collectAsState()
    val filterChips by viewModel.filterChipState.collectAsState()

    // Initialize the ViewModel with required parameters
    viewModel.init(
        onClick = onClick
    )

    // Keyed on Unit, this effect starts once when the teaser enters composition and is cancelled
    // when it leaves. It keeps collecting navigation commands for that whole time.
    LaunchedEffect(Unit) {
        viewModel.navigationCommand.collect {
            onNavigationCommand(it)
        }
    }
    MaterialTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.kis_white))
        ) {
            Header(
                onClick = onClick,
                title = stringResource(R.string.current_offers)
            )
            // The chips are placed before the list, so they render above it in the Column.
            BestDealFilterChipItem(filterChips = filterChips)
            BestDealListView(viewModel, data, onUnauthorizedAddToShoppingClick, sL2ItemsUpdateListener)
        }
    }
}

@Composable
fun OfferCardView(
    product: Product,
    info: OfferDataInfo?,
    listener: () -> Unit,
    offerActionData: OfferActionData,
    onUnauthorizedAddToShoppingClick: () -> Unit,
    isXtra: Boolean = false,
) {
    Card(
        modifier = Modifier
            .background(colorResource(id = R.color.kis_white)),
        shape = RoundedCornerShape(8.dp),
        elevation = 10.dp
    ) {
        // If either the standard or the loyalty alternative formatted price is present, the taller
        // double-price height is used. For example, a product with only a loyalty alternative
        // price still gets the double-price height. If no alternative price exists, or prices is
        // null, the regular height is used.
        val height = if (product.prices?.alternativePrice?.formattedPrice?.standard != null
            || product.prices?.alternativePrice?.formattedPrice?.loyalty != null) {
            dimensionResource(id = R.dimen.product_item_card_height_double_price)
        } else {
            dimensionResource(id = R.dimen.product_item_card_height)
        }
        val width = dimensionResource(id = R.dimen.product_item_card_width)
        // The size is recomputed whenever the Xtra flag or the card dimensions change
        val modifier = remember(isXtra, height, width) {
            Modifier
                .height(
                    if (isXtra) {
                        // In the Xtra case, this fixed height takes the place of the price-based
                        // height, whatever prices the product has.
                        342.dp
                    } else {
                        height
                    }
                )
                .width(width = width)
        }
        // The card view is created once per slot, and update binds the product again on
        // recomposition. The trailing lambda given to bind passes the unauthorized add-to-shopping
        // event up to the caller.
        AndroidView(
            factory = { context -> ProductItemCardView(context) },
            modifier = modifier,
            update = { productItemCardView ->
                productItemCardView.bind(
                    dto = product,
                    listener = listener,
                    pageType = ShoppingListAnalyticsUtil.PageType.HOME.pageType,
                    offerActionData = offerActionData
                ) {
                    onUnauthorizedAddToShoppingClick.invoke()
                }
            },
        )
    }
}

@Composable
fun ShowMoreView(showMoreData: ShowMoreItem, isXtra: Boolean) {
    // OfferShowMoreTileView_.build creates the tile. The update step copies the remaining count,
    // click listener, arrow flag, double-price flag and title resource from the ShowMoreItem.
    AndroidView(
        factory = { context ->
            OfferShowMoreTileView_.build(context)
        },
        update = { offerShowMoreTileView ->
            offerShowMoreTileView.bind(
                remainingProducts = showMoreData.remainingProducts,
                title = "",
                onClickListener = showMoreData.onClickListener,
                showArrowToRight = showMoreData.showArrowRight,
                isDoublePrice = showMoreData.isDoublePrice,
                titleResId = showMoreData.title
            )
            if (isXtra) {
                // The Xtra height is applied only when isXtra is true. Every call in this file
                // passes false, so this branch is not reached from here.
                offerShowMoreTileView.setXtraHeight()
            }
        }
    )
}
