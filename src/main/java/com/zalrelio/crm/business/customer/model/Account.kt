/*
 * Gson model of the loyalty account inside a customer response, holding card numbers, a points
 * balance and the physical cards.
 */
package com.zalrelio.crm.business.customer.model

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("cardnumber") val cardnumber: String?,
    @SerializedName("extendedCardnumber") val extendedCardnumber: String?,
    @SerializedName("points")  val points: Double?,
    @SerializedName("qrCardnumber") val qrCardnumber: String?,
    @SerializedName("physicalCards") val physicalCards: List<Card>?,
    @SerializedName("blockedPoints")  val blockedPoints: String?
)
