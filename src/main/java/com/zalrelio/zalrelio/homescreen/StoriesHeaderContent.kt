package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.storifyme.stories.ui.StoriesView

/**
 * Named [Composable] lambda for [StoriesView] inside the header data of
 * [HomeFragment.HomeExpandedHeader]. Captures [HomeFragment.homeViewModel] to emit
 * stories teaser data and [HomeFragment.bottomNavigationHandler] to
 * navigate to the marketplace.
 */
internal class StoriesHeaderContent(
    private val homeViewModel: HomeViewModel,
    private val fragment: HomeFragment
) {
    @Composable
    operator fun invoke() {
        // Teaser scroll requests are ignored; stories data goes to the view model, and item clicks
        // open the marketplace as SharedHome.
        StoriesView(
            emitData = { stories -> homeViewModel.emitStoriesSubTeaserData(stories) },
            onTeaserScrollTo = {},
            onStoriesItemClicked = { storiesMarketplaceDirections ->
                fragment.bottomNavigationHandler.goToMarketplace(
                    directions = storiesMarketplaceDirections,
                    requester = MarketplaceEntryPoint.SharedHome
                )
            }
        )
    }
}
