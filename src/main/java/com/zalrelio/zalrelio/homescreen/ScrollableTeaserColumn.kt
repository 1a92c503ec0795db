/*
 * Lays out the home teasers in a vertically scrolling column and attaches two scroll-driven
 * behaviors from ViewUtilsComposable. The ScrollState handed in by the collapsing toolbar feeds
 * the KCard shrink listener, the scroll-past trigger and the column's own verticalScroll, so all
 * three read one shared offset. Each entry in HomeV2State.homeTeaser is rendered in list order
 * through the fragment's ConfigureTeaser.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zalrelio.zalrelio.R
import com.zalrelio.uicore.util.ViewUtilsComposable

internal class ScrollableTeaserColumn(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State,
) {
    @Composable
    @Suppress("LongMethod")
    fun invoke(scroll: ScrollState) {
        Column(
            modifier = with(ViewUtilsComposable) {
                Modifier
                    .setKCardShouldShrinkListener(
                        onShrinkExtendKCardButton = fragment.loyaltyButtonRenderer.shrinkExtendKCardButtonListener,
                        scrollState = scroll,
                    )
                    .onScrollPast(
                        shouldDoAction = activeTeaser.shouldInitPrivaTraRetentionFlow,
                        scrollMargin = 1800,
                        scrollState = scroll,
                        action = remember(fragment) { PrivaTraReminderAction(fragment) },
                    )
            }
                .background(colorResource(id = R.color.kis_white))
                .fillMaxSize()
                .verticalScroll(scroll)
                .padding(bottom = 112.dp)
                .testTag("homeScrollableColumn"),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each teaser's list index is passed along, so ConfigureTeaser knows its position in
            // the column.
            activeTeaser.homeTeaser.forEachIndexed { index, teaser ->
                fragment.ConfigureTeaser(index, teaser)
            }
        }
    }
}
