/*
 * Holds five shared composable lambdas with fixed sample content for the collect-points tab: a
 * title, three PointsCollectionItem variants and a more-info row. Each is built once, when the
 * object is first used, with a fixed integer key and tracked set to false. Each is then cast to a
 * plain (Composer, Int) -> Unit so callers can invoke it like any composable function. None of the
 * blocks capture outside state, which is what lets one instance per lambda be shared.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import com.zalrelio.xtra.domain.model.CollectPoints

object `ComposableSingletons$LoyaltyPointsHistoryCollectPointsTabKt` {
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -2073905381,
        tracked = false,
    ) @Composable {
        PointsCollectionTitle(title = "How you can collect loyalty points")
    } as (Composer, Int) -> Unit

    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-2`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 676982024,
        tracked = false,
    ) @Composable {
        // The three items differ in their first argument ("1", "0" and "100"), so the item can be
        // drawn with each value, including zero.
        PointsCollectionItem(
            CollectPoints.CollectionMethods(
                "1",
                "How to win loyalty points"
            )
        )
    } as (Composer, Int) -> Unit

    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-3`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 777669483,
        tracked = false,
    ) @Composable {
        PointsCollectionItem(
            CollectPoints.CollectionMethods(
                "0",
                "How to win loyalty points"
            )
        )
    } as (Composer, Int) -> Unit

    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-4`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -208913206,
        tracked = false,
    ) @Composable {
        // Here the text is the same phrase repeated three times, giving a line long enough to need
        // wrapping.
        PointsCollectionItem(
            CollectPoints.CollectionMethods(
                "100",
                "How to win loyalty points How to win loyalty points How to win loyalty points"
            )
        )
    } as (Composer, Int) -> Unit

    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-5`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -402238564,
        tracked = false,
    ) @Composable {
        // The click handler is empty, so tapping more information has no effect in this instance.
        PointCollectionMoreInfo(
            moreInfo = CollectPoints.MoreInfo("More Information"),
            onMoreInfoClick = {}
        )
    } as (Composer, Int) -> Unit
}
