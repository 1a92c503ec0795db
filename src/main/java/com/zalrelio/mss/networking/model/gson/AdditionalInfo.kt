/*
 * Gson model for extra item details: several text fields, an image URI and nested Advertisement
 * objects. Gson fills the private fields by reflection from the @SerializedName keys, and any key
 * the JSON lacks leaves its field null.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdditionalInfo : Serializable {
    @SerializedName("additionalInformation")
    private var additionalInformation: String? = null

    @SerializedName("advertisements")
    private var advertisements: List<Advertisement>? = null

    @SerializedName("allergyInformation")
    private var allergyInformation: String? = null

    @SerializedName("detailedItemDescription")
    private var detailedItemDescription: String? = null

    @SerializedName("itemImageURI")
    private var itemImageURI: String? = null

    @SerializedName("nutritionalInformation")
    private var nutritionalInformation: String? = null
}
