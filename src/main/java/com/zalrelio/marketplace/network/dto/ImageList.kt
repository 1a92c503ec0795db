package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO that contains image information used to fetch the images
 */
data class ImageList(
    @SerializedName("base_url")
    val baseUrl: String,
    val bucket: String,
    val sizes: List<String>,
    val hashes: List<String>,
    val ext: String
) {

    /**
     * Get first image url for given [ImageType].
     */
    fun firstImageOrNull(imageType: ImageType = ImageType.ORIGINAL): String? = urls(imageType).firstOrNull()

    /**
     * Get list of image urls for given [ImageType].
     */
    fun urls(imageType: ImageType = ImageType.ORIGINAL): List<String> {
        // Either list empty yields no URLs, so the size lookups below never index an empty list.
        if (sizes.isEmpty() || hashes.isEmpty()) {
            return emptyList()
        }
        val imageSize = when (imageType) {
            ImageType.THUMBNAIL -> sizes.first()
            // Third size, or the last when fewer than three exist; with two sizes this picks index
            // 1.
            ImageType.SMALL -> sizes[minOf(sizes.lastIndex, 2)]
            ImageType.ORIGINAL -> sizes.last()
        }
        return hashes.map { "$baseUrl/$bucket/$imageSize/$it.$ext" }
    }
}
