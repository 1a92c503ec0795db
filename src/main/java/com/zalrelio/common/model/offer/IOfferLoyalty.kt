/*
 * Map-backed loyalty shape holding an ordinal, a list of product wrappers and two disclaimer
 * strings; the companion constants give each property's key name.
 */
package com.zalrelio.common.model.offer

import com.zalrelio.common.model.CblProductWrapper
import com.schwarz.crystalapi.MapSupport

internal interface IOfferLoyalty : MapSupport {
	var ordinal: Int?
	var offers: List<CblProductWrapper>?
	var disclaimerList: String?
	var disclaimerDetail: String?

	companion object {
		const val OFFERS = "offers"
		const val DISCLAIMER_LIST = "disclaimerList"
		const val DISCLAIMER_DETAIL = "disclaimerDetail"
		const val ORDINAL = "ordinal"
	}
}
