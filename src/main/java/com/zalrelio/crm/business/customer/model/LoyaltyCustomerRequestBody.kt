/*
 * JSON request body whose keys are capitalised, CountryCode and PreferredStore; both may be null.
 */
package com.zalrelio.crm.business.customer.model

import com.google.gson.annotations.SerializedName

data class LoyaltyCustomerRequestBody(
    @SerializedName("CountryCode")
    val countryCode: String?,
    @SerializedName("PreferredStore")
    val preferredStore: String?
)
