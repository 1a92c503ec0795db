/*
 * Request body for finishing a basket, carrying the basket id and an eotBarcode string; both are
 * required.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class FinishBasketRequest(
    @SerializedName("basketId")
    var basketId: String,
    @SerializedName("eotBarcode")
    var eotBarcode: String
)
