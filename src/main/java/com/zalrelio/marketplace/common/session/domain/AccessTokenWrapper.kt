/*
 * Pairs a nullable access token with the user's consent data.
 */
package com.zalrelio.marketplace.common.session.domain

data class AccessTokenWrapper(
    val accessToken: String?,
    val consent: Consent
)
