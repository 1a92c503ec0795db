package com.zalrelio.marketplace.network.dto

/**
 * Defines the type of images that should be fetched
 */
enum class ImageType {
    /**
     * THUMBNAIL maps to the first entry of ImageList.sizes, ORIGINAL to the last.
     */
    THUMBNAIL,
    SMALL,
    ORIGINAL
}
