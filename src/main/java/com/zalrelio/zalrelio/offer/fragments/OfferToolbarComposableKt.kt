/*
 * Holds two row-scoped composable lambdas for toolbar slots.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.zalrelio.ui.helpicon.HelpIconView

object OfferToolbarComposableKt {
    // Empty toolbar slot content.
    internal val lambda1: @Composable RowScope.() -> Unit = {}

    /**
     * Fills a RowScope slot with the help icon alone.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        HelpIconView()
    }
}
