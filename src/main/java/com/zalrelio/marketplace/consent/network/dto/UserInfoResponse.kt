/*
 * Userinfo response shape; unlike UserInfo, it carries the flat CustomFields with every country
 * flag.
 */
package com.zalrelio.marketplace.consent.network.dto

data class UserInfoResponse(
    val sub: String,
    val provider: String,
    val customFields: CustomFields
)
