/*
 * Pairs a brand's required text with an image list that may be null.
 */
package com.zalrelio.marketplace.network.dto

data class Brand(
    val image: ImageList?,
    val text: String
)
