/*
 * Gson model holding a single nullable integer read from the number key.
 */
package com.zalrelio.mss.networking.model.gson

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AdditionalProp : Serializable {
	@SerializedName("number")
	val number: Int? = null
}
