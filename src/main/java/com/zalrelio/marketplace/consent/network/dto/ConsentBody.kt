/*
 * Request body for updateConsent: the provider plus one country-specific custom-fields object.
 */
package com.zalrelio.marketplace.consent.network.dto

data class ConsentBody(
    val provider: String,
    val userInfoCustomFields: UserInfoCustomFields
) {
    val customFields: UserInfoCustomFields = userInfoCustomFields
}
