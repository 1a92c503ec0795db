/*
 * Gson-mapped tier of a partner plan, nesting its payment options and upgrade entries.
 */
package com.zalrelio.crm.business.customer.model.contentpartnership

import com.google.gson.annotations.SerializedName

/**
 * The flags and gracePeriod are boxed nullable types, so a missing key yields null rather than
 * false or zero, and callers must handle null explicitly.
 */
data class Tier (

	@SerializedName("availableForSelection") val availableForSelection : Boolean?,
	@SerializedName("tierId") val tierId : String?,
	@SerializedName("initial") val initial : Boolean?,
	@SerializedName("name") val name : String?,
	@SerializedName("description") val description : String?,
	@SerializedName("gracePeriod") val gracePeriod : Int?,
	@SerializedName("paymentOptions") val paymentOptions : List<PaymentOption>?,
	@SerializedName("upgrades") val upgrades : List<UpgradeResponse>?
)
