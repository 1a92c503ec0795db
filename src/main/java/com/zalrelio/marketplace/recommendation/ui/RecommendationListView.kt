/*
 * Draws a recommendation section in Compose: a bold title, then a horizontally scrolling row of
 * product cards built from the section's items. Only product items are drawn; category link items
 * are skipped, so the link click callback is never invoked from here. Each card receives the
 * section info and the listener.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem.RecommendationItem
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun RecommendationListView(
    section: RecommendationSectionUi,
    recommendationListener: RecommendationListener,
    onCategoryLinkClick: (categoryName: String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            section.info.title,
            Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = zalrelioFontFamily
        )
        // IntrinsicSize.Max gives the row the height of its tallest child, so cards can fill one
        // common height. Because padding comes after horizontalScroll, the 16dp inset lies inside
        // the scrolled content and scrolls with it, and the cards are 10dp apart.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .horizontalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            section.items.forEach { item ->
                if (item is RecommendationItem) {
                    RecommendationItemView(item, section.info, recommendationListener)
                }
            }
        }
    }
}
