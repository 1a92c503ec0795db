/*
 * Enumerates sort orders: natural, price either way, reviews, newest, bestsellers.
 */
package com.zalrelio.marketplace.model

enum class SortType {
    NATURAL,
    PRICE_ASC,
    PRICE_DESC,
    CUSTOMER_REVIEWS,
    NEWEST_ARRIVALS,
    BESTSELLERS,
}
