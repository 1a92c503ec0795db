/*
 * Gson-mapped image fields, with the base_url JSON key read into baseUrl; data only.
 */
package com.zalrelio.marketplace.model

import com.google.gson.annotations.SerializedName

data class ImageHashList(
  @SerializedName("base_url")
  val baseUrl: String,
  val bucket: String,
  val sizes: List<String>,
  val hashes: List<String>,
  val ext: String
)
