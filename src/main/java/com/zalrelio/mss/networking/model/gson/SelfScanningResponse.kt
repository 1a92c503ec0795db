/*
 * Gson model of a self-scanning basket response carrying the added item, basket view, attributes,
 * id and state string. isActive treats three of those state strings as active.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

private const val BASKET_STATE_STARTING = "Starting"
private const val BASKET_STATE_STARTED = "Started"
private const val BASKET_STATE_SHOPPING = "Shopping"

class SelfScanningResponse : Serializable {

    @SerializedName("addedItemView")
    val addedItemView: SelfScanningItem? = null

    @SerializedName("basketView")
    val basketView: BasketView? = null

    @SerializedName("attributes")
    val attributes: BasketViewAttributes? = null

    @SerializedName("basketId")
    val basketId: String? = null

    @SerializedName("basketState")
    val basketState: String? = null


    /**
     * Exact, case-sensitive match; a null or any other state is inactive.
     */
    fun isActive(): Boolean =
        basketState?.let { it == BASKET_STATE_SHOPPING || it == BASKET_STATE_STARTED || it == BASKET_STATE_STARTING } ?: false
}
