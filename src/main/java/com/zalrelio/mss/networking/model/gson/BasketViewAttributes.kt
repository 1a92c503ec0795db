/*
 * Gson model with one nullable flag read from the showAddCrateBanner key.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BasketViewAttributes : Serializable {
	@SerializedName("showAddCrateBanner")
	val showAddCrateBanner: Boolean? = null
}
