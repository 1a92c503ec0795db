/*
 * Keeps one shared composable lambda that draws HeaderWidgetHorizontal with fixed sample data; the
 * block captures nothing, so a single instance serves every caller.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object `ComposableSingletons$HeaderWidgetHorizontalKt` {
    /**
     * The suppression covers the backticked property name and the unchecked cast at the end of the
     * initialiser.
     */
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -1667475833,
        tracked = false,
    ) @Composable {
        // The two-argument callback ignores both values, so setting points to saved does nothing
        // here.
        HeaderWidgetHorizontal(
            savedValue = 10000,
            balanceValue = "9999,99 €",
            showInfoDialog = {},
            isLoading = false,
            onSetXPointsToSaved = { _, _ -> }
        )
    } as (Composer, Int) -> Unit
}
