/*
 * Declares a carousel entry as five nullable mutable properties, with string constants that
 * exactly match each property name.
 */
package com.zalrelio.common.model.homestore

import com.schwarz.crystalapi.MapSupport

interface ICarouselItem : MapSupport {

	var link: String?

	var id: String?

	var text: String?

	var headline: String?

	var ordinal: Int?

	companion object {
		const val LINK = "link"

		const val ID = "id"

		const val TEXT = "text"

		const val HEADLINE = "headline"

		const val ORDINAL = "ordinal"
	}
}
