/*
 * Builds the header row of a recommendation section in Compose, with the title on the left and,
 * depending on HeaderType, either nothing, a "clear last seen" text link or an arrow button on the
 * right. Clicks go to the RecommendationListener passed in. For MORE headers, the
 * Recommendation.Type decides whether a tap reaches the listener at all. A preview renders the
 * header once for each HeaderType that HeaderTypeProvider supplies.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.ui.SectionHeaderView
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.recommendationListenerPreview
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Text link with no top padding and 16dp bottom padding; because clickable comes before padding,
 * taps on the padded area also trigger onClick.
 */
@Composable
private fun ClearLastSeenButton(
    onClick: () -> Unit
) {
    Text(
        text = stringResource(id = R.string.last_seen_clear_all),
        modifier = Modifier
            .clickable { onClick() }
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        color = colorResource(id = R.color.gray_more_link),
        fontSize = 14.sp,
        fontFamily = robotoFontFamily
    )
}

/**
 * The label is a string resource id that defaults to mp_recommender_more; the ALL header passes
 * all_coupons instead.
 */
@Composable
fun MoreButton(modifier: Modifier = Modifier, @StringRes text: Int = R.string.mp_recommender_more, onClick: () -> Unit) {
    // The caller's modifier comes first, then clickable before padding, so the whole padded row
    // responds to taps.
    Row(
        modifier
            .clickable { onClick() }
            .padding(start = 10.dp, top = 2.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(end = 8.dp),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = robotoFontFamily
        )
        // The arrow is decorative: a null contentDescription leaves it out of accessibility, and
        // ContentScale.None draws the drawable at its own size.
        Image(
            painter = painterResource(R.drawable.ic_red_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(0.dp),
            contentScale = ContentScale.None
        )
    }
}

/**
 * Preview with a white background and a fixed title, repeated for every HeaderType value from
 * HeaderTypeProvider.
 */
@Preview()
@Composable
private fun RecommendationSectionHeaderPreview(@PreviewParameter(HeaderTypeProvider::class) headerType: HeaderType) {
    RecommendationSectionHeaderView(
        modifier = Modifier.background(Color.White),
        title = "Klein aber oho! Die richtigen Haushaltskleingeräte",
        headerType = headerType,
        recommendationListener = recommendationListenerPreview,
        type = Recommendation.Type.BESTSELLER
    )
}

@Composable
fun RecommendationSectionHeaderView(
    modifier: Modifier = Modifier,
    title: String,
    headerType: HeaderType,
    recommendationListener: RecommendationListener,
    type: Recommendation.Type
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width left after the trailing button is measured, so
        // a long title cannot push the button out of the row.
        SectionHeaderView(title = title, modifier = Modifier.weight(1f))
        // The when covers every HeaderType; for NONE the title stands alone in the row.
        when (headerType) {
            HeaderType.NONE -> Unit
            HeaderType.CLEAR_LAST_SEEN -> {
                ClearLastSeenButton(onClick = recommendationListener::onClearLastSeen)
            }
            HeaderType.MORE -> {
                // The button aligns to the row's top instead of the vertical centre the Row sets.
                MoreButton(
                    modifier = Modifier.align(Alignment.Top),
                    onClick = {
                        when (type) {
                            Recommendation.Type.CATEGORY -> recommendationListener.onCategoryMoreLinkClicked(title)
                            Recommendation.Type.LAST_SEEN -> Unit
                            Recommendation.Type.BESTSELLER -> Unit
                        }
                    }
                )
            }

            // This uses the same button with the all_coupons label and a callback that does not
            // depend on the recommendation type.
            HeaderType.ALL ->
                MoreButton(
                    modifier = Modifier.align(Alignment.Top),
                    onClick = { recommendationListener.onAllItemsClick() },
                    text = R.string.all_coupons
                )
        }
    }
}
