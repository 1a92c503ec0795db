/*
 * Shows a marketplace teaser as one of two layouts chosen by a flag: a bestseller section built
 * from the bestsellers value, the recommendation listener and the category-link callback, or a
 * rounded, elevated card hosting an inflated banner layout that reports taps. A preview renders
 * the bestseller layout under four locales with callbacks that do nothing.
 */
package com.zalrelio.marketplace.sharedHome.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import com.zalrelio.marketplace.databinding.LayoutMpBannerTeaserBinding
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi

import kotlinx.coroutines.flow.o0
import kotlinx.coroutines.flow.q0

/**
 * When showBestSellers is false, bestsellers, recommendationListener and onCategoryLinkClick go
 * unused. When it is true, onBannerClick is never called.
 */
@Composable
fun MarketplaceTeaserView(
    bestsellers: o0<RecommendationSectionUi>,
    showBestSellers: Boolean,
    recommendationListener: RecommendationListener,
    onCategoryLinkClick: (String) -> Unit = {},
    onBannerClick: () -> Unit
) {
    if (showBestSellers) {
        BestSellerProductsView(
            bestsellers,
            recommendationListener,
            onCategoryLinkClick
        )
    } else {
        // The banner is inset 16dp on each side, so the card's 8dp corners and shadow stay clear
        // of the screen edges.
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            Card(
                shape = RoundedCornerShape(8.dp),
                elevation = 8.dp
            ) {
                AndroidViewBinding(factory = LayoutMpBannerTeaserBinding::inflate) {
                    // The update block runs again on recomposition, so the listener is set again
                    // with the latest onBannerClick and never keeps an older lambda.
                    root.setOnClickListener {
                        onBannerClick()
                    }
                }
            }
        }
    }
}

/**
 * Each of the four locales renders the same bestseller layout, so text can be checked in every
 * language.
 */
@Preview(name = "MarketplaceTeaser in English", locale = "en")
@Preview(name = "MarketplaceTeaser in German", locale = "de")
@Preview(name = "MarketplaceTeaser in Czech", locale = "cs")
@Preview(name = "MarketplaceTeaser in Slovak", locale = "sk")
@Composable
private fun MarketplaceTeaserBestSellerPreview() {
    MarketplaceTeaserView(
        bestsellers = q0.a(null),
        showBestSellers = true,
        recommendationListener = object : RecommendationListener {
            override fun onItemClick(onItemClickInfo: OnItemClickInfo) {
            }

            override fun onItemsVisible(onItemsVisibleInfo: OnItemsVisibleInfo) {
            }

            override fun onWishlistClick(onWishlistClickInfo: OnWishlistClickInfo) {
            }
        },
        onCategoryLinkClick = {},
        onBannerClick = {}
    )
}
