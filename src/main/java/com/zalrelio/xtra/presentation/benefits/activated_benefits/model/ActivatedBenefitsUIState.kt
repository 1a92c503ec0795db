/*
 * Holds the Activated Benefits screen's cards, loading flag and error text; isEmpty combines the
 * hasData and hasError getters.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits.model

import com.zalrelio.xtra.presentation.benefits.coupons.model.CouponCardState
import com.zalrelio.xtra.presentation.benefits.more_benefits.model.BrandCouponCardState
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState

/**
 * UI state for the Activated Benefits screen
 */
data class ActivatedBenefitsUIState(
    val activatedXtraCouponCards: List<CouponCardState> = emptyList(),
    val activatedProductCards: List<ProductCardState> = emptyList(),
    val activatedBrandCouponCards: List<BrandCouponCardState> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
) {
    /**
     * True if any list has a card, even while loading or with an error.
     */
    val hasData: Boolean
        get() = activatedXtraCouponCards.isNotEmpty() || 
                activatedProductCards.isNotEmpty() || 
                activatedBrandCouponCards.isNotEmpty()

    val hasError: Boolean
        get() = error != null

    /**
     * E.g. a finished load with three empty lists and no error gives true.
     */
    val isEmpty: Boolean
        get() = !isLoading && !hasData && !hasError
}
