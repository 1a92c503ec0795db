/*
 * Request body naming a basket and a barcode to add. Quantity and packaging may be null, and by
 * default Gson leaves null fields out of the JSON.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class AddToBasketRequest(

    @SerializedName("basketId")
    var basketId: String,

    @SerializedName("barcode")
    var barcode: String,

    @SerializedName("quantity")
    var quantity: Int?,

    @SerializedName("packaging")
    var packaging: Packaging?
    )
