/*
 * Gson model of one promotion applied to a basket, holding a short description, a discount amount
 * and a nested promotion type; every field is nullable.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ActivatedPromotion : Serializable {
	@SerializedName("shortDescription")
	val shortDescription: String? = null

	@SerializedName("discount")
	val discount: Double? = null

	@SerializedName("attributes")
	val attributes: Attributes? = null

	class Attributes : Serializable {
		@SerializedName("promotionType")
		val promotionType: String? = null
	}
}
