package com.zalrelio.crm.business.shoppinghistory.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represent Tax information of a shopping transaction.
 */
data class TransactionTax(
	@SerializedName("totalNet") val totalNet: Int?,
	@SerializedName("preTax") val preTax: Int?,
	@SerializedName("totalTax") val totalTax: Int?,
	@SerializedName("taxRate") val taxRate: Int?,
	@SerializedName("taxClass") val taxClass: String?
) : Serializable
