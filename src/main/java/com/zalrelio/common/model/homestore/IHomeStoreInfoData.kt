/*
 * Describes home store info: two header backgrounds, a carousel list and a read-only type, with
 * matching name constants.
 */
package com.zalrelio.common.model.homestore

import com.schwarz.crystalapi.MapSupport

interface IHomeStoreInfoData : MapSupport {

	var bgHeader: String?

	var bgHeaderLoggedIn: String?

	var carousel: List<CarouselItemWrapper>?

	val type: String

	companion object {
		const val BG_HEADER = "bgHeader"

		const val CAROUSEL = "carousel"

		const val BG_HEADER_LOGGED_IN = "bgHeaderLoggedIn"

		const val TYPE = "type"

		/**
		 * Unlike the constants above, this one is not a property name.
		 */
		const val DOC_TYPE = "HOMESTORE_INFO"
	}
}
