/*
 * Holds sub and provider together with a country-specific UserInfoCustomFields variant.
 */
package com.zalrelio.marketplace.consent.network.dto

data class UserInfo(
    val sub: String,
    val provider: String,
    val customFields: UserInfoCustomFields
)
