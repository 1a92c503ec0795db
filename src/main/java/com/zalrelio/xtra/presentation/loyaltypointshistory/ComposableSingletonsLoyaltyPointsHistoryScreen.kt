/*
 * Holds four shared composable lambdas used as lazy list item content for the points history
 * screen: a shimmer placeholder entry, a section heading, and full-size error and empty-state
 * views. The three-argument signature takes the LazyItemScope receiver first, then the Composer
 * and an Int, which is the shape lazy list item content expects. Each block builds its own
 * modifiers and reads only resources, so nothing is captured and a single instance per lambda can
 * be reused. The test tags on the heading and both state views let UI tests find them by string.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.compose.view.GenericEmptyScreen
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R

object `ComposableSingletons$LoyaltyPointsHistoryScreenKt` {
    /**
     * Ignores the item scope and draws a single shimmer placeholder entry.
     */
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (LazyItemScope, Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 112033786,
        tracked = false,
    ) @Composable { _: LazyItemScope ->
        LoyaltyPointsHistoryEntryShimmerView()
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Padding is applied in two calls. The first sets 16 dp on both sides, and the second adds 20
     * dp on top only, since the first sets no vertical padding. The heading's colour, 16 sp size
     * and 20 sp line height all come from this block.
     */
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-2`: (LazyItemScope, Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 1633994878,
        tracked = false,
    ) @Composable { _: LazyItemScope ->

        Text(
            text = stringResource(id = R.string.collected_and_redeemed_loyalty_points),
            modifier = Modifier
                .testTag("collected_and_redeemed_loyalty_points")
                .padding(
                    horizontal = 16.dp,
                )
                .padding(top = 20.dp),
            style = TextStyle(
                color = colorResource(id = R.color.kis_more_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 20.sp,
            ),
        )
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * The scope is brought in with with(item) because fillParentMaxSize exists only on
     * LazyItemScope. It sizes the view to the lazy list's own viewport, and the following padding
     * reserves 200 dp at the bottom inside that size.
     */
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-3`: (LazyItemScope, Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -160340478,
        tracked = false,
    ) @Composable { item: LazyItemScope ->
        with(item) {
            GenericEmptyScreen(
                modifier = Modifier
                    .fillParentMaxSize()
                    .padding(bottom = 200.dp)
                    .testTag("points_history_error_state_view"),
                imageRes = R.drawable.points_history_error_state,
                titleRes = R.string.loyalty_points_error_state_title,
                textRes = R.string.loyalty_points_error_state_text,
            )
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * This uses the same layout as the error view but its own image, strings and test tag, so the
     * two states differ only in resources.
     */
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-4`: (LazyItemScope, Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1868586825,
        tracked = false,
    ) @Composable { item: LazyItemScope ->
        with(item) {
            GenericEmptyScreen(
                modifier = Modifier
                    .fillParentMaxSize()
                    .padding(bottom = 200.dp)
                    .testTag("points_history_empty_state_view"),
                imageRes = R.drawable.points_history_empty_state,
                titleRes = R.string.loyalty_points_empty_state_title,
                textRes = R.string.loyalty_points_empty_state_text,
            )
        }
    } as (LazyItemScope, Composer, Int) -> Unit
}
