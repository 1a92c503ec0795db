/*
 * Map-backed offer join shape: an ordinal, one loyalty wrapper, a list of cycle wrappers, and
 * their key names.
 */
package com.zalrelio.common.model.offer

import com.schwarz.crystalapi.MapSupport

internal interface IOfferJoin : MapSupport {
	var ordinal: Int?
	var loyalty: OfferLoyaltyWrapper?
	var cycles: List<OfferCycleWrapper>?

	companion object {
		const val LOYALTY = "loyalty"
		const val CYCLES = "cycles"
		const val ORDINAL = "ordinal"
	}
}
