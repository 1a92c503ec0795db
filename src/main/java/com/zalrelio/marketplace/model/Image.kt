/*
 * Gson-mapped image descriptor that builds one gallery URL per hash, always using the last entry
 * of sizes.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class Image(
        @SerializedName("base_url")
        val baseUrl: String,
        val bucket: String,
        val ext: String,
        val hashes: MutableList<String>,
        val sizes: MutableList<String>
) {

    fun buildImageGalleryUrls(): List<String> {
        // Throws if sizes is empty; e.g. bucket b, sizes [s, l], hash h, ext jpg gives
        // baseUrl/b/l/h.jpg.
        val baseUrl = "$baseUrl/$bucket/${sizes.last()}/"
        return hashes.map { baseUrl + it + "." + ext }
    }
}
