/*
 * Holds the loyalty card number, which Gson writes under the extendedcardnumber key.
 */
package com.zalrelio.crm.business.cardmerge.networking.models.request

import com.google.gson.annotations.SerializedName

data class AddLoyaltyCardRequest(@SerializedName("extendedcardnumber") val cardNumber: String?)
