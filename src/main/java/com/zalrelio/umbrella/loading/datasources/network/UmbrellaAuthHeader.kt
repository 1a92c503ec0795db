/*
 * Supplies the bearer token, client id, platform and app version given at construction as request
 * headers.
 */
package com.zalrelio.umbrella.loading.datasources.network

import com.zalrelio.network.api.base.Authentication

class UmbrellaAuthHeader(
    private val bearerToken: String,
    private val clientId: String,
    private val appPlattform: String,
    private val appVersion: String
) :
    Authentication {
    override fun getRetrySession(): Boolean = true

    /**
     * The token is placed unchanged in the Authorization header, so any scheme prefix must already
     * be part of it.
     */
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            "Authorization" to bearerToken,
            "client-id" to clientId,
            "app-platform" to appPlattform,
            "app-version" to appVersion
        )
    }

}
