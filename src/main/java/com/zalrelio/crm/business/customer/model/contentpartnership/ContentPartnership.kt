/*
 * Gson-mapped root of a content partnership response, holding the offered partner plans and the
 * customer's subscriptions as nullable lists.
 */
package com.zalrelio.crm.business.customer.model.contentpartnership

import com.google.gson.annotations.SerializedName

data class ContentPartnership (

	@SerializedName("today") val today : String?,
	@SerializedName("partnerPlans") val partnerPlans : List<PartnerPlan>?,
	@SerializedName("subscriptions") val subscriptions : List<Subscription>?
)
