package com.zalrelio.xtra.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Type-safe navigation route for the product details screen.
 *
 * @param productId The ID of the product to display.
 * @param selectedTabIndex The initial tab to select.
 */
@Serializable
data class ProductDetailsRoute(
        val productId: String,
        val selectedTabIndex: Int = 0
)
