package com.zalrelio.zalrelio.tip.magazine.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.zalrelio.homescreen.model.Magazine
import com.zalrelio.zalrelio.tip.magazine.viewmodel.MagazineViewModel
import com.zalrelio.ui.teaser.CommonPagingHomeTeaser
import kotlinx.coroutines.flow.j

@Composable
fun HomeMagazineCarousel(
    model: MagazineViewModel = hiltViewModel(),
    onClick: (Magazine) -> Unit,
    onPagingSwipe: (position: Int) -> Unit,
) {
    // Starts as an empty list, so the teaser first renders with no items.
    val magazines by j.x(model.magazines).collectAsState(listOf())

    magazines.run {
        // The container width callback is forwarded as the paging swipe position.
        CommonPagingHomeTeaser(
            items = this,
            onClick = { onClick(it) },
            onContainerWidthChanged = { onPagingSwipe(it) },
        )
    }
}
