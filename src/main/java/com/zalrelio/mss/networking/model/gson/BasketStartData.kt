/*
 * Gson body of three nullable strings for customer, language and store; default Gson leaves null
 * fields out of the JSON.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BasketStartData {
    @Expose
    @SerializedName("customerId")
    var customerId: String? = null

    @Expose
    @SerializedName("language")
    var language: String? = null

    @Expose
    @SerializedName("storeId")
    var storeId: String? = null
}
