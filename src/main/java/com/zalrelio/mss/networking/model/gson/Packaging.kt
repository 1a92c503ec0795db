/*
 * Holds Gson-mapped packaging data in which every field is optional. It classifies the packaging
 * by comparing the type string against fixed constants.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Packaging(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("capacity")
        var capacity: Int? = null,
        @SerializedName("barcode")
        val barcode: String? = null,
        @SerializedName("packagingId")
        val packagingId: String? = null,
        @SerializedName("descriptions")
        val descriptions: List<ItemDescription>? = null


) : Serializable {


    companion object {
        const val PACKAGING_TYPE_MULTI_PACK = "Multipack"
        const val PACKAGING_TYPE_CONTAINER = "Container"
        const val PACKAGING_TYPE_NONE = "None"
        const val PACKAGING_TYPE_FULL_CONTAINER = "FullContainer"
    }

    /**
     * Each check is an exact, case-sensitive string match. A null type, PACKAGING_TYPE_NONE or any
     * other unknown value makes all three checks return false.
     */
    fun isMultiPack() = type == PACKAGING_TYPE_MULTI_PACK
    fun isContainer() = type == PACKAGING_TYPE_CONTAINER
    fun isFullContainer() = type == PACKAGING_TYPE_FULL_CONTAINER

}
