/*
 * Gson model of one item description with its language and type; every field is null when its key
 * is missing from the JSON.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ItemDescription : Serializable {
	@SerializedName("language")
	val language: String? = null

	@SerializedName("type")
	val type: String? = null

	@SerializedName("description")
	val description: String? = null
}
