package com.zalrelio.marketplace.model

data class MainImage(
        val baseUrl: Boolean,
        val bucket: String,
        val ext: String,
        val hashes: MutableList<String>,
        val sizes: MutableList<String>
)
