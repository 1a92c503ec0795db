/*
 * Gson model of per-item flags: a required age, whether to ask for a quantity, and whether the
 * quantity may be updated; each is nullable.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ItemAttributes : Serializable {
	@SerializedName("ageRequired")
	val ageRequired: Int? = null

	@SerializedName("askQuantity")
	val askQuantity: Boolean? = null

	@SerializedName("updateQuantityAllowed")
	val updateQuantityAllowed: Boolean? = null
}
