/*
 * Shows a screen of best-deal offers as a two-column grid under a toolbar, with data coming from
 * BestDealsViewModel. BestDealsOverviewScreen collects the view model's offer state and hands it
 * to BestDealsGridView, which draws one OfferCardView for each OfferItem entry. The isLoyalty flag
 * selects both which offer stream is observed and which toolbar title is shown. Navigation targets
 * that the view model emits are passed on to the caller through onNavigationCommand.
 */
package com.zalrelio.zalrelio.offer.bestdeal.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferDataState
import com.zalrelio.zalrelio.offer.bestdeal.model.OfferItem
import com.zalrelio.zalrelio.offer.bestdeal.viewmodel.BestDealsViewModel
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

/**
 * Lays out the offers two per row, with 16dp outer padding and 12dp gaps between cells.
 */
@Composable
fun BestDealsGridView(
    viewModel: BestDealsViewModel,
    offerDataState: OfferDataState,
    onUnauthorizedAddToShoppingClick: () -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keys each cell by commonId so Compose keeps per-item state by identity when the list
        // changes; Compose requires these keys to be unique within the list.
        items(
            offerDataState.offerTeaserItems.size,
            key = { index -> offerDataState.offerTeaserItems[index].commonId }
        ) { index ->
            val currentItem = offerDataState.offerTeaserItems[index]

            // Entries that are not OfferItem emit no content, so only offers get a card.
            if (currentItem is OfferItem) {
                OfferCardView(
                    product = currentItem.product,
                    info = offerDataState.offerDataInfo,
                    listener = currentItem.listener,
                    offerActionData = viewModel.getOfferActionData(null, index),
                    onUnauthorizedAddToShoppingClick = onUnauthorizedAddToShoppingClick,
                    isXtra = false
                )
            }
        }
    }
}

@Composable
fun BestDealsOverviewScreen(
    isLoyalty: Boolean? = false,
    onBackClicked: () -> Unit,
    viewModel: BestDealsViewModel = hiltViewModel(),
    onUnauthorizedAddToShoppingClick: () -> Unit,
    onNavigationCommand: (BestDealsViewModel.NavigationTarget) -> Unit
) {
    val state by viewModel.offerTeaserState.collectAsState()

    // Keyed on Unit, so this collector starts once when the screen enters composition and is
    // cancelled when it leaves, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.navigationCommand.collect { target ->
            onNavigationCommand(target)
        }
    }
    // Runs on every composition of this screen
    if (isLoyalty == true) {
        viewModel.observeLoyaltyOffers(100)
    } else {
        viewModel.observeRegularOffers(100)
    }

    MaterialTheme {
        Column(
            modifier = Modifier
        ) {
            ComposableToolbar(
                toolbarData = ComposableToolbarData(
                    if (isLoyalty == true) {
                        stringResource(R.string.best_deals_zalrelio_card_filter_chip)
                    } else {
                        stringResource(R.string.best_deals_regular_filter_chip)
                    }
                ),
                modifier = Modifier.padding(top = 32.dp),
                onBackClick = {
                    onBackClicked()
                }
            )
            BestDealsGridView(viewModel, state, onUnauthorizedAddToShoppingClick)
        }
    }
}
