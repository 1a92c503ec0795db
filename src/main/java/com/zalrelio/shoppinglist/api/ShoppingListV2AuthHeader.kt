/*
 * Holds four header values fixed at construction and returns them as a map. A token that changes
 * later needs a new instance.
 */
package com.zalrelio.shoppinglist.api

import com.zalrelio.network.api.base.Authentication

class ShoppingListV2AuthHeader(
    private val bearerToken: String,
    private val clientId: String,
    private val appPlattform: String,
    private val appVersion: String
) : Authentication {

    /**
     * The bearer token is placed under Authorization exactly as given, so any scheme prefix must
     * already be part of the string.
     */
    override fun getHeaders(): Map<String, String> {
        return mapOf(
            "Authorization" to bearerToken,
            "client-id" to clientId,
            "app-platform" to appPlattform,
            "app-version" to appVersion
        )
    }

    override fun getRetrySession(): Boolean = true
}
