package com.zalrelio.xtra.presentation.benefits.productdetails.model

import com.zalrelio.xtra.domain.model.XtraProduct

/**
 * Immutable state for XtraProductDetails screen
 */
data class XtraProductDetailsState(
    val product: XtraProduct? = null,
    val isLoading: Boolean = false,
    val error: String? = null
) {
    // Helper properties for UI logic
    val hasData: Boolean
        get() = product != null

    /**
     * Independent of product, so a state can hold both an error and data.
     */
    val hasError: Boolean
        get() = error != null

    /**
     * True only when nothing is loading and neither product nor error is set.
     */
    val isEmpty: Boolean
        get() = !isLoading && !hasData && !hasError
}
