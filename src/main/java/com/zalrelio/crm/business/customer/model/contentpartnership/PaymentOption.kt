/*
 * Gson-mapped payment option inside a tier; every field is nullable, so a key absent from the JSON
 * arrives as null.
 */
package com.zalrelio.crm.business.customer.model.contentpartnership

import com.google.gson.annotations.SerializedName

data class PaymentOption (

	@SerializedName("optionId") val optionId : String?,
	@SerializedName("name") val name : String?,
	@SerializedName("price") val price : Int?,
	@SerializedName("loyaltyPoints") val loyaltyPoints : Int?,
	@SerializedName("discount") val discount : Double?
)
