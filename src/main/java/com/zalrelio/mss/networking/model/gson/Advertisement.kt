/*
 * Gson model for one advertisement entry with nested Media; Gson sets the private fields by
 * reflection, and absent keys stay null.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Advertisement : Serializable {
    @SerializedName("department")
    private var department: String? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("media")
    private var media: Media? = null

    @SerializedName("promotionID")
    private var promotionID: String? = null

    @SerializedName("type")
    private var type: String? = null
}
