/*
 * Gson model for one privacy setting group: an id, display texts and the services it contains, all
 * nullable when absent from the JSON.
 */
package com.zalrelio.consentbanner.data.network.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PrivacySettingGroup : Serializable {

    @SerializedName("description")
    val description: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("services")
    val services: List<Service>? = null

}
