/*
 * Holds an offer's four preformatted price strings, any of which may be null.
 */
package com.zalrelio.shoppinglist.utils

data class OfferPriceData(
    val price: String?,
    val priceOld: String?,
    val priceEur: String?,
    val priceOldEur: String?
)
