package com.zalrelio.zalrelio.offer.personalisedOffer.data

import androidx.annotation.Keep

/**
 * Response object for [KlPersonalisedOfferApi]
 */
@Keep
data class PersonalisedOfferResponse(
    val articleNumber: String,
    val buyingProbability: Double
)
