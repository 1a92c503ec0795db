/*
 * Same image fields as Image, but with no SerializedName mapping or URL builder.
 */
package com.zalrelio.marketplace.model

data class MainImage(
        val baseUrl: String,
        val bucket: String,
        val ext: String,
        val hashes: MutableList<String>,
        val sizes: MutableList<String>
)
