/*
 * Gson writes the property id under the key viewItemId, beside basketId and quantity.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class UpdateQuantityRequest(
        @SerializedName("basketId")
        var basketId: String,
        @SerializedName("viewItemId")
        var id: String,
        @SerializedName("quantity")
        var quantity: Int)
