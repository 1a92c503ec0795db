/*
 * Draws a centred row of tappable dots, one for each pager page. The dot whose index equals
 * currentPage is highlighted, and a tap reports that dot's index back to the caller. The component
 * holds no state, so the highlight only moves when the caller passes a new currentPage.
 */
package com.elviren.selfscan.shared.cart.components.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors

/**
 * A pageCount of zero or less draws no dots. A currentPage outside 0 until pageCount leaves every
 * dot unselected. Each dot is tagged "pageIndicator" followed by its index, so the fourth dot is
 * pageIndicator3.
 */
@Composable
fun HorizontalPagerPageIndicator(
    pageCount: Int,
    currentPage: Int,
    onIndicatorClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
            modifier
                .wrapContentHeight()
                .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // `it` is the zero-based index, captured by each dot's click lambda, so tapping the
            // third dot calls onIndicatorClick(2).
            repeat(pageCount) {
                IndicatorDot(
                    selected = currentPage == it,
                    onClick = { onIndicatorClick(it) },
                    modifier = Modifier.testTag("pageIndicator$it"),
                )
            }
        }
    }
}

/**
 * Six dots with the third one highlighted.
 */
@Preview(showBackground = true)
@Composable
private fun HorizontalPagerPageIndicatorPreview() {
    HorizontalPagerPageIndicator(
        pageCount = 6,
        currentPage = 2,
        onIndicatorClick = { },
    )
}

@Composable
private fun IndicatorDot(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The selected dot uses the primary brand color, and the other dots use the theme's indicator
    // color.
    val color =
        if (selected) {
            LocalSelfscanColors.current.zalrelioPrimary
        } else {
            LocalSelfscanColors.current.pageIndicator
        }

    // Padding comes before size, so each dot takes 20dp of row width but only its 10dp circle is
    // drawn and clickable; clickable after clip keeps the tap feedback inside the circle.
    Box(
        modifier =
            modifier
                .padding(horizontal = 5.dp)
                .clip(CircleShape)
                .size(10.dp)
                .background(color)
                .clickable(onClick = onClick),
    )
}
