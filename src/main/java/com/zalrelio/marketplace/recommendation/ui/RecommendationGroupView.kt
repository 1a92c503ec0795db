/*
 * Renders a group that holds one recommendation section and picks its body from the section's
 * state. Content shows a section view, loading shows an inflated shimmer layout, and an error
 * shows nothing at all. The state's title resource feeds the optional header, and the listener is
 * passed straight to the section view. A preview renders an empty bestseller content section in
 * several locales.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.CompoundViewRecommendationsOneListShimmerBinding
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.recommendationListenerPreview
import com.zalrelio.ui.compose.view.PrimaryTitle

@Composable
fun RecommendationGroupView(
    state: RecommendationGroupState,
    recommendationListener: RecommendationListener,
    showTitle: Boolean = true,
    ) {

    // Returning before the Column means an error draws neither the white background nor the title,
    // so the group takes up no space.
    if (state.recommendationSectionState is RecommendationSectionState.Error) return

    Column(
        modifier = Modifier.background(Color.White)
    ) {
        // When false, only the section body or the shimmer is drawn.
        if (showTitle) {
            PrimaryTitle(
                title = stringResource(state.groupTitleRes)
            )
        }
        when (state.recommendationSectionState) {
            is RecommendationSectionState.Content -> {

                // Only the Content variant carries recommendations, read here through a smart
                // cast.
                RecommendationSectionView(
                    section = state.recommendationSectionState.recommendations,
                    recommendationListener = recommendationListener,
                )
            }
            RecommendationSectionState.Loading -> {
                AndroidViewBinding(
                    CompoundViewRecommendationsOneListShimmerBinding::inflate
                ) {
                    // The shimmer is started in the update block, which runs after inflation and
                    // again on recomposition.
                    loadingLayout.startShimmer()
                }
            }
            // Never reached here, because the early return already handles Error.
            RecommendationSectionState.Error -> {}
        }
    }
}

@Preview(name = "MarketplaceTeaser in English", locale = "en")
@Preview(name = "MarketplaceTeaser in German", locale = "de")
@Preview(name = "MarketplaceTeaser in Czech", locale = "cs")
@Preview(name = "MarketplaceTeaser in Slovak", locale = "sk")
@Preview(name = "MarketplaceTeaser in Polish", locale = "pl")
@Composable
private fun RecommendationGroupPreview(
) {
    // An empty item list, with numberOfItems set to 0 to match, previews the content branch
    // without real data.
    val recommendations = emptyList<RecommendationUiItem>()
    RecommendationGroupView(
        state = RecommendationGroupState(
            recommendationSectionState = RecommendationSectionState.Content(
                RecommendationSectionUi(
                    items = recommendations,
                    info = RecommendationSectionUi.Info(
                        title = SectionTitle.ResourceTitle(R.string.mp_teaser_bestseller_title),
                        listName = "Bestseller",
                        label = "Bestseller",
                        type = Recommendation.Type.BESTSELLER,
                        numberOfItems = 0,
                        headerType = HeaderType.NONE,
                    )
                )
            ),
            groupTitleRes = R.string.mp_teaser_header,
        ),
        recommendationListener = recommendationListenerPreview,
        showTitle = false,
    )
}
