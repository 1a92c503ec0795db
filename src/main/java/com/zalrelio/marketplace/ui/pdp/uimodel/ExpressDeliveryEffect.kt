/*
 * Defines the two kinds of one-off navigation effect that the express delivery view model emits,
 * each carrying navigation directions.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

import androidx.navigation.NavDirections

sealed class ExpressDeliveryEffect {
    data class Navigate(val navDirections: NavDirections) : ExpressDeliveryEffect()

    data class NavigateToDialog(
        val navDirections: NavDirections
    ) : ExpressDeliveryEffect()
}
