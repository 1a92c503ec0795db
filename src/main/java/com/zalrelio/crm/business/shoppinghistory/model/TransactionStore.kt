/*
 * Holds a shopping transaction's store id, name, street and city, each nullable, mapped from JSON
 * by Gson.
 */
package com.zalrelio.crm.business.shoppinghistory.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionStore(
	@SerializedName("id") val id: String?,
	@SerializedName("name") val name: String?,
	@SerializedName("street") val street: String?,
	@SerializedName("city") val city: String?
) : Serializable
