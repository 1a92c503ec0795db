/*
 * Request body carrying only the id of the basket to fetch.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class GetBasketRequest(
    @SerializedName("basketId")
    val basketId: String,
    )
