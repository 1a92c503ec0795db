/*
 * Holds one shared composable lambda whose block draws nothing, giving callers an empty composable
 * slot built once with a fixed key.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object `ComposableSingletons$MoreInfoDialogKt` {
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -738656972,
        tracked = false,
    ) @Composable {
        // No-op
    } as (Composer, Int) -> Unit
}
