/*
 * Holds two shared composable lambdas that render LoyaltyPointsHistoryHeader with the same fixed
 * saved value and balance. They differ only in isLoading, so both the loaded and the loading
 * header can be drawn.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object `ComposableSingletons$LoyaltyPointsHistoryHeaderKt` {
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = 867277052,
        tracked = false,
    ) @Composable {
        LoyaltyPointsHistoryHeader(
            savedValue = 10000,
            balanceValue = "9999,99 €",
            showInfoDialog = {},
            isLoading = false,
            onSetXPointsToSaved = { _, _ -> }
        )
    } as (Composer, Int) -> Unit

    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-2`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -2100061142,
        tracked = false,
    ) @Composable {
        // This matches lambda-1 except that isLoading is true; keeping the other arguments equal
        // means only the loading state changes between the two.
        LoyaltyPointsHistoryHeader(
            savedValue = 10000,
            balanceValue = "9999,99 €",
            showInfoDialog = {},
            isLoading = true,
            onSetXPointsToSaved = { _, _ -> }
        )
    } as (Composer, Int) -> Unit
}
