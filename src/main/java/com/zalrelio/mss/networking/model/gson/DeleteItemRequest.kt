/*
 * Request body that names one basket entry to delete by basket id and barcode; the id property is
 * sent as viewItemId.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class DeleteItemRequest(
    @SerializedName("basketId")
    val basketId: String,
    @SerializedName("viewItemId")
    val id: String,
    @SerializedName("barcode")
    val barcode: String
    )
