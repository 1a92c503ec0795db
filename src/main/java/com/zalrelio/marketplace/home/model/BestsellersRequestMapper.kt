package com.zalrelio.marketplace.home.model

import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.home.network.CategoriesRecommenderRequestBody
import com.zalrelio.marketplace.home.network.CustomerHistory

object BestsellersRequestMapper {

    /**
     * This function maps data classes from Customer History domain model
     * to [CategoriesRecommenderRequestBody] and [CustomerHistory].
     * @param events List of customer history events
     * @return initial request body for Categories Recommender
     */
    fun toInitialRequestBody(events: List<CustomerHistoryEvent>): CategoriesRecommenderRequestBody {
        // Events keep their input order, one entry each; an empty list yields a request with an
        // empty customer history.
        return CategoriesRecommenderRequestBody(
            events = events.map {
                CustomerHistory(
                    categoryId = it.categoryId,
                    event = it.toEvent(),
                    timestamp = it.timestamp,
                )
            },
        )
    }

    /**
     * With no else branch, a new event subtype fails compilation here until it is given a request
     * string.
     */
    private fun CustomerHistoryEvent.toEvent(): String = when (this) {
        is CustomerHistoryEvent.PdpViewed -> "PDP_VIEWED"
        is CustomerHistoryEvent.ProductAddedToCart -> "PRODUCT_ADDED_TO_CART"
        is CustomerHistoryEvent.ProductPurchased -> "PRODUCT_PURCHASED"
    }
}
