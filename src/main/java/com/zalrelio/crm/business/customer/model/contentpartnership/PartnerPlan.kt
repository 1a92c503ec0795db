/*
 * Gson-mapped partner plan; each plan nests its tiers, and each tier carries its payment options
 * and upgrade entries.
 */
package com.zalrelio.crm.business.customer.model.contentpartnership

import com.google.gson.annotations.SerializedName

data class PartnerPlan (

	@SerializedName("partnerId") val partnerId : String?,
	@SerializedName("name") val name : String?,
	@SerializedName("description") val description : String?,
	@SerializedName("tiers") val tiers : List<Tier>?
)
