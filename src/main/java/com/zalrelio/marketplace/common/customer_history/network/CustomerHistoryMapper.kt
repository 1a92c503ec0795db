/*
 * Converts between stored event wrappers and the sealed event types, using the companion name
 * constants as the tag in both directions.
 */
package com.zalrelio.marketplace.common.customer_history.network

import com.zalrelio.marketplace.common.customer_history.disk.CustomerHistoryEventWrapper

object CustomerHistoryMapper {

    /**
     * Unknown event names map to null and are dropped by mapNotNull; a known name with a null
     * categoryId throws. The stored timestamp is not read, so each rebuilt event carries the
     * current time.
     */
    fun toDomain(wrapper: List<CustomerHistoryEventWrapper>): List<CustomerHistoryEvent> =
        wrapper.mapNotNull {
            when (it.event) {
                CustomerHistoryEvent.PDP_VIEWED -> CustomerHistoryEvent.PdpViewed(it.categoryId!!)
                CustomerHistoryEvent.PRODUCT_PURCHASED -> CustomerHistoryEvent.ProductPurchased(
                    it.categoryId!!
                )
                CustomerHistoryEvent.PRODUCT_ADDED_TO_CART -> CustomerHistoryEvent.ProductAddedToCart(
                    it.categoryId!!
                )
                else -> null
            }
        }

    /**
     * The when is exhaustive over the sealed subclasses, so adding a subclass requires a name
     * branch here.
     */
    fun toEntity(event: CustomerHistoryEvent): CustomerHistoryEventWrapper =
        CustomerHistoryEventWrapper().apply {
            categoryId = event.categoryId
            timestamp = event.timestamp
            this.event = when (event) {
                is CustomerHistoryEvent.ProductAddedToCart -> CustomerHistoryEvent.PRODUCT_ADDED_TO_CART
                is CustomerHistoryEvent.ProductPurchased -> CustomerHistoryEvent.PRODUCT_PURCHASED
                is CustomerHistoryEvent.PdpViewed -> CustomerHistoryEvent.PDP_VIEWED
            }
        }

}
