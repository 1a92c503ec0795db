/*
 * Request body for adding a card; Gson writes cardNumber under the JSON key extendedcardnumber.
 */
package com.zalrelio.crm.business.cardmerge.networking.model

import com.google.gson.annotations.SerializedName

data class AddLoyaltyCardRequest(
    @SerializedName("extendedcardnumber")
    val cardNumber: String?,
)
