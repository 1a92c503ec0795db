/*
 * Gson model for an item's price figures, each nullable so keys missing from the JSON stay null.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class Price {
    @SerializedName("grossPrice")
    val grossPrice: Double? = null

    @SerializedName("itemDiscount")
    val itemDiscount: Double? = null

    @SerializedName("netPrice")
    val netPrice: Double? = null

    @SerializedName("deposit")
    val deposit: Double? = null
}
