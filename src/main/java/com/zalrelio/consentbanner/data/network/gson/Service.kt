/*
 * Gson model for a single tracking service inside a privacy setting group, with every field
 * nullable when absent.
 */
package com.zalrelio.consentbanner.data.network.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Service : Serializable {

    @SerializedName("description")
    val description: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("os")
    val os: String? = null

}
