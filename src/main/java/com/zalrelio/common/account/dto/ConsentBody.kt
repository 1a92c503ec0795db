/*
 * Pairs a provider name with its custom fields, also exposed as customFields.
 */
package com.zalrelio.common.account.dto

data class ConsentBody(
    val provider: String,
    val userInfoCustomFields: UserInfoCustomFields
) {
    val customFields: UserInfoCustomFields = userInfoCustomFields
}
