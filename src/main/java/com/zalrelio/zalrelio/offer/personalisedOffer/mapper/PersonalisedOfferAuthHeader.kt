/*
 * Holds the four header values for personalised-offer requests and turns on session retry.
 */
package com.zalrelio.zalrelio.offer.personalisedOffer.mapper

import com.zalrelio.network.api.base.Authentication

class PersonalisedOfferAuthHeader(
    private val bearerToken: String,
    private val clientId: String,
    private val appPlattform: String,
    private val appVersion: String
) : Authentication {
    override fun getRetrySession() = true

    /**
     * The Authorization value is the token string exactly as passed in, with nothing added.
     */
    override fun getHeaders() = mapOf(
        "Authorization" to bearerToken,
        "client-id" to clientId,
        "app-platform" to appPlattform,
        "app-version" to appVersion
    )
}
