/*
 * Converts category recommendation network types to and from plain values. Response ids become
 * strings. Customer history events become a request body that lists each event's category, event
 * name and timestamp in input order.
 */
package com.zalrelio.marketplace.home.model

import com.zalrelio.marketplace.common.customer_history.network.CustomerHistoryEvent
import com.zalrelio.marketplace.home.network.CategoriesRecommendationsResponse
import com.zalrelio.marketplace.home.network.CategoriesRecommenderRequestBody
import com.zalrelio.marketplace.home.network.CustomerHistory
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class RecommendedCategoriesDtoMapper {

    /**
     * Each id goes through toInt before being turned back into text, so every returned string is
     * in integer form, with the same order and count as the response.
     */
    fun toDomain(response: CategoriesRecommendationsResponse): List<String> {
        return response.categoryIds.map { categoryId ->
            categoryId.toInt().toString()
        }
    }

    fun toRequestBody(events: List<CustomerHistoryEvent>): CategoriesRecommenderRequestBody {
        return CategoriesRecommenderRequestBody(
            events = events.map {
                CustomerHistory(
                    categoryId = it.categoryId,
                    event = it.toEvent(),
                    timestamp = it.timestamp
                )
            }
        )
    }

    /**
     * This when has no else branch, so it must cover every event subtype, and adding a new subtype
     * stops compiling here until it is given a name.
     */
    private fun CustomerHistoryEvent.toEvent(): String {
        return when(this) {
            is CustomerHistoryEvent.PdpViewed -> "PDP_VIEWED"
            is CustomerHistoryEvent.ProductAddedToCart -> "PRODUCT_ADDED_TO_CART"
            is CustomerHistoryEvent.ProductPurchased -> "PRODUCT_PURCHASED"
        }
    }

}
