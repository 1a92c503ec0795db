/*
 * Retrofit endpoint that fetches the personalised offers of one store as a list of article
 * numbers, each with a buying probability.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.api

import com.zalrelio.zalrelio.offer.personalisedOffer.data.PersonalisedOfferResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface KlPersonalisedOfferApi {
    /**
     * Gets personalised offers for a specific store.
     */
    @GET("/kapp/api/v1/personalised/offers/{storeId}")
    suspend fun getPersonalisedOffers(
        @Path("storeId") storeId: String
    ): List<PersonalisedOfferResponse>
}
