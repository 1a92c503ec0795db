/*
 * Lists the states an offer's status field can take; Gson matches each by constant name.
 */
package com.zalrelio.marketplace.common.offer.network

enum class OfferStatusResponse {
    AVAILABLE,
    ON_HOLD,
    HIDDEN,
    SOLD_OUT,
    UNKNOWN
}
