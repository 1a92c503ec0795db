/*
 * Holds the list of offer entries returned by the marketplace offers call.
 */
package com.zalrelio.marketplace.offer.data

import com.zalrelio.marketplace.common.offer.network.OfferResponse

data class OffersResponse(
    val offers: List<OfferResponse>
)
