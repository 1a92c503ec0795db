/*
 * Renders the magazine list from a Hilt-provided view model as a paging teaser carousel, passing
 * taps and swipe positions on to the caller.
 */
package com.zalrelio.zalrelio.tip.magazine.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.homescreen.model.Magazine
import com.zalrelio.zalrelio.tip.magazine.viewmodel.MagazineViewModel
import com.zalrelio.ui.teaser.CommonPagingHomeTeaser
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun HomeMagazineCarousel(
    model: MagazineViewModel = hiltViewModel(),
    onClick: (Magazine) -> Unit,
    onPagingSwipe: (position: Int) -> Unit,
) {
    // Null emissions are dropped and the list starts empty, so the carousel never receives null.
    val magazines by model.magazines.filterNotNull().collectAsState(listOf())

    // The collected list itself serves as the teaser state, and the swipe callback's second
    // argument is discarded.
    magazines.run {
        // A swipe reports the page it lands on.
        CommonPagingHomeTeaser(
            commonPagingHomeTeaserState = this,
            onPagingClick = { onClick(it) },
            onPagingSwipe = { targetIndex, _ -> onPagingSwipe(targetIndex) },
        )
    }
}
