/*
 * Holds the state of the offers screen.
 */
package com.zalrelio.marketplace.offer.viewmodel

import com.zalrelio.marketplace.offer.ui.ProductSummary

data class OffersState(
    val isLoading: Boolean,
    val productSummary: ProductSummary,
    val offersConditionItems: List<OffersConditionItem>
) {
    /**
     * This is fixed when the object is built: one page per condition item.
     */
    val pageCount: Int = offersConditionItems.count()
}
