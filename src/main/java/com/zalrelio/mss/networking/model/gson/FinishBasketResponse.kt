/*
 * Gson model of the finish-basket reply. It holds the basket id, a transferredBasketId, the basket
 * state as a string, and rescanMessage, which is a Boolean rather than text.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FinishBasketResponse: Serializable {

    @SerializedName("basketId")
    val basketId: String? = null

    @SerializedName("transferredBasketId")
    val transferredBasketId: String? = null

    @SerializedName("basketState")
    val basketState: String? = null

    @SerializedName("rescanMessage")
    val rescanMessage: Boolean? = null
}
