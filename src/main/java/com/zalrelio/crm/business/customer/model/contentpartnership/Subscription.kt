/*
 * Gson-mapped customer subscription whose dates arrive as unparsed strings.
 */
package com.zalrelio.crm.business.customer.model.contentpartnership

import com.google.gson.annotations.SerializedName

/**
 * tierPlanId and paymentOptionId are plain string references; nothing here links them to Tier or
 * PaymentOption objects.
 */
data class Subscription (

	@SerializedName("subscriptionId") val subscriptionId : String?,
	@SerializedName("createdOn") val createdOn : String?,
	@SerializedName("canceledOn") val canceledOn : String?,
	@SerializedName("status") val status : String?,
	@SerializedName("tierPlanId") val tierPlanId : String?,
	@SerializedName("paymentOptionId") val paymentOptionId : String?,
	@SerializedName("gracePeriodEndsOn") val gracePeriodEndsOn : String?
)
