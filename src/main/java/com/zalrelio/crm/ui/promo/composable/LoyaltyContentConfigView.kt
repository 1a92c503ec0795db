/*
 * Renders a paged loyalty banner teaser from the view model's banner states, with autoscroll
 * driven by a flag the caller supplies. Each page shows the banner whose id comes from that page's
 * first content entry. Swipe and horizontal-motion events are passed up unchanged, and a click is
 * passed up with the resolved promo link.
 */
package com.zalrelio.crm.ui.promo.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.crm.ui.promo.LoyaltyContentViewModel
import com.zalrelio.ui.teaser.CommonPagingHomeTeaser
import com.zalrelio.ui.teaser.LoyaltyStates
import kotlinx.coroutines.flow.StateFlow

@Composable
fun LoyaltyContentConfigView(
    modifier: Modifier = Modifier,
    viewModel: LoyaltyContentViewModel = hiltViewModel(),
    isAutoscrollEnabled: StateFlow<Boolean>,
    onPagingSwipe: (position: Int, fromAutoScroll: Boolean) -> Unit,
    onClick: (contentId: String, link: String) -> Unit,
    onAxisXMotion: () -> Unit
) {

    // Both collections recompose this view whenever the view model's banner list or the caller's
    // autoscroll flag emits a new value.
    val bannerList by viewModel.loyaltyBannersIds.collectAsState()
    val liveAutoscroll by isAutoscrollEnabled.collectAsState()
    // Returning early on an empty list keeps the index on the next line in range, and nothing is
    // drawn.
    if (bannerList.isEmpty()) return
    val head: LoyaltyStates = bannerList[0]
    // Only the first state decides whether the teaser is shown at all. Later states with an empty
    // content list still become pages but draw nothing, because getOrNull yields null for them
    // below.
    if (head.contentList.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonPagingHomeTeaser(
                commonPagingHomeTeaserState = bannerList,
                autoScroll = liveAutoscroll,
                onPagingSwipe = { position, fromAutoScroll ->
                    onPagingSwipe(position, fromAutoScroll)
                },
                customView = { contentConfigBanner ->
                    val contentId: String? =
                        contentConfigBanner.contentList.getOrNull(0)?.loyaltyContentBannerId
                    if (!contentId.isNullOrEmpty()) {
                        LoyaltyContentView(
                            viewModel,
                            contentId,
                            onClick = {
                                viewModel.loyaltyInformationManager.getPromoBannerLink(contentId, false)?.let {
                                    onClick(contentId, it)
                                }
                            },
                            onAxisXMotion = onAxisXMotion
                        )
                    }

                },
                onPagingClick = {})
        }
    }
}
