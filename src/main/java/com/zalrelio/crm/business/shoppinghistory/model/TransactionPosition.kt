package com.zalrelio.crm.business.shoppinghistory.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class to represent a shopping position bought in a transaction
 *
 * @property id Id of a position
 * @property pos Position in the receipt
 * @property name Name of the article
 * @property itemno Article number
 * @property gtin Barcode information
 * @property materialGroup MaterialGroup id
 * @property total Total amount
 */
data class TransactionPosition(
        @SerializedName("id") val id: String,
        @SerializedName("pos") val pos: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("itemno") val itemno: String?,
        @SerializedName("gtin") val gtin: String?,
        @SerializedName("materialGroup") val materialGroup: String?,
        @SerializedName("quantity") val quantity: Double?,
        @SerializedName("total") val total: Int?
) : Serializable
