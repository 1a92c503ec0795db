/*
 * Enumerates six product sort orders, from natural ordering to bestsellers.
 */
package com.zalrelio.marketplace.network.dto

enum class SortType {
    NATURAL,

    PRICE_ASC,

    PRICE_DESC,

    CUSTOMER_REVIEWS,

    NEWEST_ARRIVALS,

    BESTSELLERS,
}
