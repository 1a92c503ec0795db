/*
 * Keeps one shared composable lambda that draws HeaderWidgetVertical with the same fixed sample
 * values as the horizontal header, including the 10000 saved value.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object `ComposableSingletons$HeaderWidgetVerticalKt` {
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -797516665,
        tracked = false,
    ) @Composable {
        // Loading is false and every callback is empty, so no interaction reaches outside this
        // block.
        HeaderWidgetVertical(
            savedValue = 10000,
            balanceValue = "9999,99 €",
            showInfoDialog = {},
            isLoading = false,
            onSetXPointsToSaved = { _, _ -> }
        )
    } as (Composer, Int) -> Unit
}
