/*
 * Sealed hierarchy of three customer history events, each carrying a category id and a timestamp
 * set to the current time when the event is constructed.
 */
package com.zalrelio.marketplace.common.customer_history.network

sealed class CustomerHistoryEvent(val categoryId: Int, val timestamp: Long) {

    class PdpViewed(categoryId: Int) : CustomerHistoryEvent(categoryId, System.currentTimeMillis())

    class ProductPurchased(categoryId: Int) : CustomerHistoryEvent(
        categoryId,
        System.currentTimeMillis()
    )

    class ProductAddedToCart(categoryId: Int) : CustomerHistoryEvent(
        categoryId,
        System.currentTimeMillis()
    )

    /**
     * Event names that the mapper writes for each subclass and matches when reading stored events
     * back.
     */
    companion object {
        const val PRODUCT_ADDED_TO_CART = "PRODUCT_ADDED_TO_CART"
        const val PRODUCT_PURCHASED = "PRODUCT_PURCHASED"
        const val PDP_VIEWED = "PDP_VIEWED"
    }
}
