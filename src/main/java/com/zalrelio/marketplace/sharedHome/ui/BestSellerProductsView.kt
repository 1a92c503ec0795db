/*
 * Shows a best-seller block: it collects a StateFlow holding an optional section model and draws a
 * header plus a recommendation list only while that value is non-null. The white Column with 24dp
 * top padding is always composed. Both callbacks are handed unchanged to RecommendationListView,
 * which handles item and category-link clicks.
 */
package com.zalrelio.marketplace.sharedHome.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.ui.RecommendationListView
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi
import com.zalrelio.ui.composeutils.zalrelioFontFamily

import kotlinx.coroutines.flow.StateFlow

@Composable
fun BestSellerProductsView(
    bestsellers: StateFlow<RecommendationSectionUi?>,
    recommendationListener: RecommendationListener,
    onCategoryLinkClick: (String) -> Unit
) {

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // collectAsState subscribes while this view is composed, so each new emission recomposes
        // the block with the latest section or null.
        val recommendations = bestsellers.collectAsState().value

        // On null only the empty padded Column renders, which still takes 24dp of white height
        // because of the top padding.
        recommendations?.let {
            // The header text comes from a fixed string resource and does not depend on the
            // section's own title.
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.mp_teaser_header),
                fontFamily = zalrelioFontFamily,
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontWeight = FontWeight.W600,
                fontSize = 24.sp
            )

            // The section model is passed as is; this view neither filters nor limits its items.
            RecommendationListView(
                recommendation = it,
                recommendationListener = recommendationListener,
                onCategoryLinkClick = onCategoryLinkClick
            )
        }
    }
}
