package com.zalrelio.zalrelio.homescreen

import androidx.compose.runtime.Composable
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
        // The stories' track data goes to the view model; the stories view (StoriesView's own
        // parameters) opens its items itself.
        StoriesView(
            onStories = { stories -> homeViewModel.emitStoriesSubTeaserData(stories.filterIsInstance<String>()) },
        )
    }
}
