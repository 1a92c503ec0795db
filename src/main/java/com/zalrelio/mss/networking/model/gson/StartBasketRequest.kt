/*
 * Holds four non-null strings that Gson writes under the keys customerId, language, storeId and
 * origin.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

class StartBasketRequest(
        @SerializedName("customerId")
        var customerId: String,
        @SerializedName("language")
        var language: String,
        @SerializedName("storeId")
        var storeId: String,
        @SerializedName("origin")
        var origin: String
)
