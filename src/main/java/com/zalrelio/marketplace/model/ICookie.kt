/*
 * Declares nullable sessionid and maxage properties and toMap(), and keeps their map key names in
 * the companion.
 */
package com.zalrelio.marketplace.model

import androidx.annotation.Keep
import f.a.c.a

@Keep
interface ICookie : a {

	companion object {

		@JvmField
		val SESSIONID = "sessionid"
		@JvmField
		val MAXAGE: String = "maxage"
	}

	var sessionid: String?
	var maxage: String?

	@Keep
	fun toMap(): Map<String, Any>

}
