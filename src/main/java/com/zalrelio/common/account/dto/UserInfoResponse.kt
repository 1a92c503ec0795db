/*
 * Models a user-info reply as Gson parses it: the @SerializedName keys, such as given_name and
 * birthdate, map onto camelCase properties, and most fields are nullable.
 */
package com.zalrelio.common.account.dto

import com.google.gson.annotations.SerializedName

/**
 * Only sub, provider and groups are non-null, and gender falls back to "n/a" only when Kotlin code
 * builds the object without it.
 */
data class UserInfoResponse(
        val sub: String,
        val provider: String,
        val customFields: CustomFields?,
        val groups: List<UserGroupDto>,
        val email: String?,
        @SerializedName("email_verified") val emailVerified: Boolean?,
        @SerializedName("mobile_number_verified") val mobileNumberVerified: Boolean?,
        @SerializedName("mobile_number") val mobileNumber: String?,
        @SerializedName("given_name") val firstName: String?,
        @SerializedName("family_name") val lastName: String?,
        val gender: String? = "n/a",
        @SerializedName("birthdate") val birthday: String?

)
