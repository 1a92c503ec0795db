/*
 * Holds one shared composable lambda that draws a Material TabRowDefaults.Divider in the lighter
 * grey colour resource.
 */
package com.zalrelio.xtra.presentation.loyaltypointshistory

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.R

object `ComposableSingletons$LoyaltyPointsHistoryTabBarComposableKt` {
    @Suppress("ObjectPropertyName", "UNCHECKED_CAST")
    internal val `lambda-1`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(
        key = -2056354883,
        tracked = false,
    ) @Composable {
        // At a thickness of 4 dp the divider renders as a solid bar, and the colour is read from
        // resources on each composition.
        TabRowDefaults.Divider(thickness = 4.dp, color = colorResource(id = R.color.kis_lighter_grey))
    } as (Composer, Int) -> Unit
}
